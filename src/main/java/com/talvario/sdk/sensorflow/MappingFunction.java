/*
 * A stateless Function whose int kind, fixed at construction, selects one of 30 one-argument
 * conversions that apply performs. Kinds 0 to 28 each have their own case and every other value
 * takes the default. The input is cast to the type the selected case expects, so a mismatched
 * input throws ClassCastException.
 */
package com.talvario.sdk.sensorflow;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.stream.Stream;

import org.apache.commons.codec.language.bm.Rule;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.archivers.zip.ZipFile;
import org.apache.commons.compress.harmony.unpack200.IcBands;
import org.apache.commons.compress.harmony.unpack200.SegmentConstantPoolArrayCache;
import org.apache.commons.compress.harmony.unpack200.bytecode.ClassConstantPool;
import org.apache.commons.compress.harmony.unpack200.bytecode.ClassFileEntry;
import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.io.FileSystemUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.lang3.concurrent.UncheckedFuture;
import org.apache.commons.lang3.reflect.MethodUtils;
import org.apache.commons.lang3.tuple.Pair;

public final class MappingFunction implements Function {
  public final int kind;

  public MappingFunction(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object apply(Object input) {
    switch (this.kind) {
      case 0:
        // Returns only the entry's key, cast to String; the value is ignored.
        return (String) ((Map.Entry) input).getKey();
      case 1:
        return ((Rule.Phoneme) input).getPhonemeText();
      case 2:
        return Rule.h((String) input);
      case 3:
        return SevenZFile.a((Integer) input);
      case 4:
        return ZipFile.e((String) input);
      case 5:
        // Makes a new ArrayList holding the same elements, so later changes to the result do not
        // affect the input list.
        return new ArrayList((List) input);
      case 6:
        return IcBands.b((String) input);
      case 7:
        return SegmentConstantPoolArrayCache.CachedArray.a((String) input);
      case 8:
        return ClassConstantPool.d((ClassFileEntry) input);
      case 9:
        return ClassConstantPool.b((ClassFileEntry) input);
      case 10:
        return FileSystemUtils.a((String) input);
      case 11:
        // Kinds 11, 12 and 14 behave identically, each turning a Path into a File.
        return ((Path) input).toFile();
      case 12:
        return ((Path) input).toFile();
      case 13:
        return FileUtils.n((String) input);
      case 14:
        return ((Path) input).toFile();
      case 15:
        // Returns the filter unchanged; a null input throws NullPointerException here rather than
        // later.
        IOFileFilter filter = (IOFileFilter) input;
        Objects.requireNonNull(filter);
        return filter;
      case 16:
        return Objects.toString((Path) input);
      case 17:
        return Integer.valueOf(((ByteOrderMark) input).length());
      case 18:
        // Kinds 18 and 20 both return the field's simple name.
        return ((Field) input).getName();
      case 19:
        return Objects.toString(input);
      case 20:
        return ((Field) input).getName();
      case 21:
        return UncheckedFuture.on((Future) input);
      case 22:
        // Kinds 22 and 24 both return the pair's value, while 23 returns its key cast to String.
        return ((Pair) input).getValue();
      case 23:
        return (String) ((Pair) input).getKey();
      case 24:
        return ((Pair) input).getValue();
      case 25:
        // Kinds 25 and 26 chain: 25 lists a class's declared methods as an array, and 26 turns
        // such an array into a Stream.
        return ((Class) input).getDeclaredMethods();
      case 26:
        return Stream.of((Method[]) input);
      case 27:
        // String.valueOf gives "null" for a null class, otherwise its toString, e.g. "class
        // java.lang.String".
        return String.valueOf((Class) input);
      case 28:
        return ((Method) input).toString();
      default:
          return MethodUtils.h((Integer) input);
    }
  }
}
