/*
 * Mutable holder for one piece of marketing content: plain text, a URL, HTML and a list of text
 * lines, each with a getter and a setter.
 */
package com.talvario.drivewell.types;

import java.util.List;

public final class MarketingMaterial {

    private String text;

    private String url;

    private String html;

    private List<String> text_array;

    /**
     * Stores the list reference as given, so later changes to the caller's list show through
     * getText_array.
     */
    public MarketingMaterial(String text, String url, String html, List<String> text_array) {
        super();
        this.text = text;
        this.url = url;
        this.html = html;
        this.text_array = text_array;
    }

    public final String getHtml() {
        return this.html;
    }

    public final String getText() {
        return this.text;
    }

    public final List<String> getText_array() {
        return this.text_array;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setHtml(String html) {
        this.html = html;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setText_array(List<String> text_array) {
        this.text_array = text_array;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    /**
     * Lists the fields in the order text, url, text_array, html, which differs from declaration
     * order.
     */
    @Override
    public String toString() {
        String text = this.text;
        String url = this.url;
        List<String> textArray = this.text_array;
        String html = this.html;
        return "MarketingMaterial [text=" + text + ", url=" + url + ", text_array=" + textArray
                + ", html=" + html + "]";
    }
}
