/*
 * Packs fourteen different one-argument tests, plus a fallback, into a single Predicate. The index
 * fixed at construction picks the test, arg supplies its fixed operand, and the tested object
 * arrives in test. Both values are cast to the types the chosen branch expects, so a caller must
 * pair each index with matching arg and input types or the cast throws ClassCastException.
 */
package com.talvario.drivewell.cards;

import com.talvario.drivewell.types.DateScore;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.Date;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import org.apache.commons.compress.archivers.zip.ZipExtraField;
import org.apache.commons.compress.archivers.zip.ZipShort;
import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.file.PathFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.input.BOMInputStream;
import org.apache.commons.io.monitor.FileAlterationListener;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.ClassUtils;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.ThreadUtils;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailablePredicate;

/**
 * Predicate whose index selects which test to apply
 * with the captured argument.
 */
public final class ArgumentPredicate implements Predicate {

    /**
     * Any value outside 0 to 13, negative ones included, falls to the default method-parameter
     * check.
     */
    public final int index;
    /**
     * Held for the life of the object and reused by every call to test; depending on index it is a
     * Date, header id, pattern, filter, path, stream, observer, listener, array, predicate or
     * class array.
     */
    public final Object arg;

    public ArgumentPredicate(int index, Object arg) {
        this.index = index;
        this.arg = arg;
    }

    @Override
    public boolean test(Object o) {
        switch (index) {
            case 0:
                return TrendsCardManager.isScoreOnOrBefore((Date) arg, (DateScore) o);
            case 1:
                return ((ZipExtraField) o).getHeaderId().equals((ZipShort) arg);
            case 2:
                // matches() needs the whole file name to fit the pattern, not just a part of it:
                // for a path ending in report.txt, the pattern rep.* succeeds but rep fails.
                return ((Pattern) arg).matcher(((Path) o).getFileName().toString()).matches();
            case 3:
                // No file attributes are supplied, so the filter receives null for them; only a
                // CONTINUE result counts as a match.
                return ((PathFilter) arg).accept((Path) o, null) == FileVisitResult.CONTINUE;
            case 4:
                return ((IOFileFilter) arg).accept((File) o);
            case 5:
                // Here the tested string is the wildcard pattern, and the captured path's file
                // name is the text it is matched against.
                return FilenameUtils.wildcardMatch(((Path) arg).getFileName().toString(), (String) o);
            case 6:
                try {
                    return ((BOMInputStream) arg).hasBOM((ByteOrderMark) o);
                } catch (IOException e) {
                    // A read failure while looking for the byte order mark is reported as no match
                    // rather than thrown.
                    return false;
                }
            case 7:
                return ((FileAlterationObserver) arg).equals((FileAlterationObserver) o);
            case 8:
                return ((FileAlterationListener) arg).equals((FileAlterationListener) o);
            case 9:
                // Compares with equals, so a null input matches a null element of the array.
                return ArrayUtils.contains((Object[]) arg, o);
            case 10:
                return Functions.test((Functions.FailablePredicate) arg, o);
            case 11:
                return ((ThreadUtils.ThreadGroupPredicate) arg).test((ThreadGroup) o);
            case 12:
                return ((ThreadUtils.ThreadPredicate) arg).test((Thread) o);
            case 13:
                return Failable.test((FailablePredicate) arg, o);
            default:
                // Checks that the captured classes could be passed to the method's parameters with
                // autoboxing allowed, so {int.class} fits a parameter of type Integer; arrays of
                // different lengths fail.
                return ClassUtils.isAssignable((Class<?>[]) arg, ((Method) o).getParameterTypes(), true);
        }
    }

}
