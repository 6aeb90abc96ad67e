/*
 * Pairs a ranking label with a float value and its display text. The copy constructor copies all
 * three fields, so reassigning a field on the copy leaves the source unchanged.
 */
package com.talvario.drivewell.types;

@Deprecated
public class CategoryRanking {
    public String label;
    public float value;
    public String valueText;

    public CategoryRanking(String label, float value, String valueText) {
        this.label = label;
        this.value = value;
        this.valueText = valueText;
    }

    public CategoryRanking(CategoryRanking x) {
        this.label = x.label;
        this.value = x.value;
        this.valueText = x.valueText;
    }

    @Override
    public String toString() {
        return "CategoryRanking{" +
                "label='" + label + '\'' +
                ", value=" + value +
                ", valueText='" + valueText + '\'' +
                '}';
    }
}
