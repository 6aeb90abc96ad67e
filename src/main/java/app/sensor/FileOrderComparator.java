/*
 * Comparator for File objects that orders them by a number taken from their names. The left file
 * is parsed through the TickFileCollector, and the right file's name without extension is parsed
 * directly as a long.
 */
package app.sensor;

import java.io.File;
import java.util.Comparator;

/**
 * Raw Comparator: anything that is not a File makes the casts below throw ClassCastException.
 */
public final class FileOrderComparator implements Comparator {
    public final int kind;
    public final TickFileCollector fileNamer;

    public FileOrderComparator(TickFileCollector fileNamer, int kind) {
        this.kind = kind;
        this.fileNamer = fileNamer;
    }

    public final int compare(Object o1, Object o2) {
        // The branches for 0, 1 and any other kind run the same comparison, so the kind value does
        // not change the resulting order.
        switch (kind) {
            case 0: {
                File leftFile = (File) o1;
                File rightFile = (File) o2;
                // If the right name does not parse as a whole number, for example abc from
                // abc.bin, toLongOrNull gives null. compareValues ranks null below any non-null
                // value and treats two nulls as equal.
                return kotlin.comparisons.ComparisonsKt.compareValues(this.fileNamer.parseFileTimestamp(leftFile), kotlin.text.StringsKt.toLongOrNull(kotlin.io.FilesKt.getNameWithoutExtension(rightFile)));
            }
            case 1: {
                File leftFile = (File) o1;
                File rightFile = (File) o2;
                return kotlin.comparisons.ComparisonsKt.compareValues(this.fileNamer.parseFileTimestamp(leftFile), kotlin.text.StringsKt.toLongOrNull(kotlin.io.FilesKt.getNameWithoutExtension(rightFile)));
            }
            default: {
                File leftFile = (File) o1;
                File rightFile = (File) o2;
                return kotlin.comparisons.ComparisonsKt.compareValues(this.fileNamer.parseFileTimestamp(leftFile), kotlin.text.StringsKt.toLongOrNull(kotlin.io.FilesKt.getNameWithoutExtension(rightFile)));
            }
        }
    }
}
