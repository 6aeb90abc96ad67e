/*
 * Packs many single-type predicates into one class: the selector given at construction picks which
 * check test runs. The value is cast to the type that case expects, so a value of another type
 * throws ClassCastException. Selectors 12 and 13, and any value outside 0 to 11, fall through to a
 * plain non-null check.
 */
package com.talvario.enterprise.marmaladeyoungdriver.historycard;

import android.view.View;

import java.io.Writer;
import java.nio.channels.SeekableByteChannel;
import java.nio.file.Path;
import java.util.Objects;
import java.util.function.Predicate;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveStructSparse;
import org.apache.commons.compress.archivers.zip.ZipSplitReadOnlySeekableByteChannel;
import org.apache.commons.io.comparator.CompositeFileComparator;
import org.apache.commons.io.file.DeleteOption;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.file.StandardDeleteOption;
import org.apache.commons.lang3.concurrent.BackgroundInitializer;

public final class DispatchPredicate implements Predicate {
    public final int selector;

    public DispatchPredicate(int selector) {
        this.selector = selector;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object value) {
        switch (this.selector) {
            case 0:
                // Case 0 is the only case that returns true for a null argument, since it tests
                // that the view is absent.
                return Objects.isNull((View) value);
            case 1:
                return Objects.nonNull((SevenZArchiveEntry) value);
            case 2:
                return SevenZOutputFile.d((SevenZArchiveEntry) value);
            case 3:
                return TarArchiveEntry.a((TarArchiveStructSparse) value);
            case 4:
                return ZipSplitReadOnlySeekableByteChannel.a((Path) value);
            case 5:
                // Cases 5 and 10 call a method on the value itself, so a null value throws
                // NullPointerException there instead of returning false.
                return ((SeekableByteChannel) value).isOpen();
            case 6:
                return CompositeFileComparator.a((Integer) value);
            case 7:
                return PathUtils.d((DeleteOption) value);
            case 8:
                return StandardDeleteOption.a((DeleteOption) value);
            case 9:
                return Objects.nonNull((Writer) value);
            case 10:
                return ((BackgroundInitializer) value).isInitialized();
            case 11:
                return Objects.nonNull((Throwable) value);
            case 12:
            // Any selector not matched above lands here, so an unknown selector gives a non-null
            // test rather than an error.
            case 13:
            default:
                return Objects.nonNull(value);
        }
    }
}
