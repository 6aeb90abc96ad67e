/*
 * Acts as one of many small callbacks, picked by the integer kind fixed at construction. Each
 * method other than get() switches on kind, and any value not matched takes that method's default
 * branch. The parse kinds read a JSON object field by field into a builder or into locals, skip
 * unknown names, and reject objects that lack required fields. Kind 4 creates a kind-6 instance to
 * parse each frame inside a thread. The file-system kinds forward to java.nio Files, and the
 * one-argument apply rethrows any failure unchanged through sneakyThrow.
 */
package app.codec.adapters;

import kotlin.jvm.internal.Intrinsics;
import dialog.EmailDialogClickListener;

import app.sensor.SdkLogger;

import app.work.ComponentRegistry;

import model.Report;
import model.ReportFile;
import model.RolloutVariant;
import model.ThreadBuilder;

import android.util.Base64;
import android.util.JsonReader;


import event.MessagingEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.CopyOption;
import java.nio.file.FileVisitOption;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.util.List;

import tasks.FailureListener;
import tasks.Task;
import tasks.TaskContinuation;

import transport.ReportTransport;

import org.apache.commons.codec.language.bm.Rule;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOTriFunction;

public final class MultiJsonAdapter implements JsonValueParser, EmailDialogClickListener, TaskContinuation,
	FailureListener, Rule.RPattern, IOFunction, IOSupplier, IOTriFunction {

	// selects which of the implemented behaviours this instance performs
	public final int kind;

	/**
	 * The number is kept as given and not range-checked; any value works, and values a method does
	 * not list get that method's default.
	 */
	public MultiJsonAdapter(int kind) {
		this.kind = kind;
	}

	/**
	 * Kinds 0, 1 and 6 delegate to ReportJson, kinds 2 to 5 parse inline, and any other kind
	 * parses a frame just like kind 6. The reader must be positioned before an object (or before
	 * the value ReportJson expects), and on success it is left just after that value.
	 */
	@Override
	public final Object parse(JsonReader reader) throws IOException {
		switch (kind) {
			case 0:
				return ReportJson.parseEvent(reader);
			case 1:
				return ReportJson.parseEntry(reader);
			case 2: {
				// Builds the names of absent required fields. With neither field present the
				// result is " filename contents", giving "Missing required properties: filename
				// contents".
				String missing = "";
				String filename = null;
				byte[] contents = null;
				reader.beginObject();
				while (reader.hasNext()) {
					String name = reader.nextName();
					// Unknown keys are consumed with skipValue, so extra fields in the input do
					// not break parsing.
					if (!name.equals("filename")) {
						if (!name.equals("contents")) {
							reader.skipValue();
							continue;
						}
						// Contents arrive as Base64 text with no line breaks; malformed Base64
						// makes decode throw IllegalArgumentException.
						contents = Base64.decode(reader.nextString(), Base64.NO_WRAP);
						if (contents == null) {
							throw new NullPointerException("Null contents");
						}
						continue;
					}
					filename = reader.nextString();
					if (filename == null) {
						throw new NullPointerException("Null filename");
					}
				}
				// Consumes the closing brace so the caller's reader is positioned after this
				// object.
				reader.endObject();
				if (filename == null) {
					missing = " filename";
				}
				if (contents == null) {
					missing = missing.concat(" contents");
				}
				if (!missing.isEmpty()) {
					throw new IllegalStateException("Missing required properties:".concat(missing));
				}
				return new ReportFile(filename, contents);
			}
			case 3: {
				// Each recognised key fills one builder slot; slots whose keys never appear keep
				// the builder's own values when buildRolloutAssignment runs.
				ComponentRegistry builder = new ComponentRegistry(9);
				reader.beginObject();
				while (reader.hasNext()) {
					String name = reader.nextName();
					switch (name) {
						case "parameterKey": {
							String parameterKey = reader.nextString();
							if (parameterKey == null) {
								throw new NullPointerException("Null parameterKey");
							}
							builder.second = parameterKey;
							continue;
						}
						case "templateVersion":
							builder.fourth = reader.nextLong();
							continue;
						// The variant is a nested object read in place with the same missing-field
						// check, and both ids are required.
						case "rolloutVariant": {
							reader.beginObject();
							String rolloutId = null;
							String variantId = null;
							while (reader.hasNext()) {
								String variantField = reader.nextName();
								if (!variantField.equals("variantId")) {
									if (!variantField.equals("rolloutId")) {
										reader.skipValue();
										continue;
									}
									rolloutId = reader.nextString();
									if (rolloutId == null) {
										throw new NullPointerException("Null rolloutId");
									}
									continue;
								}
								variantId = reader.nextString();
								if (variantId == null) {
									throw new NullPointerException("Null variantId");
								}
							}
							reader.endObject();
							String missing;
							// For example, an object holding only variantId gives " rolloutId"
							// here and fails below.
							if (rolloutId == null) {
								missing = " rolloutId";
							} else {
								missing = "";
							}
							if (variantId == null) {
								missing = missing.concat(" variantId");
							}
							if (!missing.isEmpty()) {
								throw new IllegalStateException("Missing required properties:".concat(missing));
							}
							builder.first = new RolloutVariant(rolloutId, variantId);
							continue;
						}
						case "parameterValue": {
							String parameterValue = reader.nextString();
							if (parameterValue == null) {
								throw new NullPointerException("Null parameterValue");
							}
							builder.third = parameterValue;
							continue;
						}
						default:
							reader.skipValue();
							continue;
					}
				}
				reader.endObject();
				return builder.buildRolloutAssignment();
			}
			case 4: {
				ThreadBuilder thread = new ThreadBuilder();
				reader.beginObject();
				while (reader.hasNext()) {
					String name = reader.nextName();
					switch (name) {
						case "frames": {
							// Each array element is handed to a new kind-6 adapter, which parses
							// it with ReportJson.parseFrame.
							List frames = ReportJson.parseArray(reader, new MultiJsonAdapter(6));
							if (frames == null) {
								throw new NullPointerException("Null frames");
							}
							thread.frames = frames;
							continue;
						}
						case "name": {
							String threadName = reader.nextString();
							if (threadName == null) {
								throw new NullPointerException("Null name");
							}
							thread.name = threadName;
							continue;
						}
						case "importance":
							// nextInt throws NumberFormatException if the value cannot be read as
							// an int.
							thread.importance = reader.nextInt();
							continue;
						default:
							reader.skipValue();
							continue;
					}
				}
				reader.endObject();
				return thread.build();
			}
			case 5: {
				// Same scheme as kind 3, filling slots for name, size, uuid and baseAddress before
				// buildBinaryImage.
				ComponentRegistry builder = new ComponentRegistry(8);
				reader.beginObject();
				while (reader.hasNext()) {
					String name = reader.nextName();
					switch (name) {
						case "name": {
							String imageName = reader.nextString();
							if (imageName == null) {
								throw new NullPointerException("Null name");
							}
							builder.third = imageName;
							continue;
						}
						case "size":
							builder.second = reader.nextLong();
							continue;
						case "uuid": {
							// The uuid is sent Base64-encoded; the decoded bytes are turned into
							// text with Report.CHARSET, so the builder holds that text, not the
							// Base64 form.
							byte[] uuidBytes = Base64.decode(reader.nextString(), Base64.NO_WRAP);
							builder.fourth = new String(uuidBytes, Report.CHARSET);
							continue;
						}
						case "baseAddress":
							builder.first = reader.nextLong();
							continue;
						default:
							reader.skipValue();
							continue;
					}
				}
				reader.endObject();
				return builder.buildBinaryImage();
			}
			case 6:
				return ReportJson.parseFrame(reader);
			default:
				return ReportJson.parseFrame(reader);
		}
	}

	/**
	 * The result depends only on kind: 403 for kind 9, and -1 for every other kind.
	 */
	@Override
	public final Object then(Task task) {
		Object messagingState;
		switch (kind) {
			case 9:
				messagingState = com.google.firebase.messaging.j_2.c;
				return 403;
			default:
				messagingState = com.google.firebase.messaging.j_2.c;
				return -1;
		}
	}

	/**
	 * Kind 15 uses Rule.d, and every other kind uses Rule.j.
	 */
	@Override
	public final boolean isMatch(CharSequence charSequence) {
		switch (kind) {
			case 15:
				return Rule.d(charSequence);
			default:
				return Rule.j(charSequence);
		}
	}

	@Override
	public final Object get() {
		return IOUtils.a();
	}

	/**
	 * Kind 8 returns the report's JSON as UTF-8 bytes, kind 11 returns the encoded event bytes,
	 * and kinds 17, 19, 21 and 26 forward to FileUtils or Files. Any other kind reads the whole
	 * file at the Path. A wrong argument type fails with ClassCastException.
	 */
	@Override
	public final Object apply(Object obj) {
		try {
			switch (kind) {
				case 8: {
					Report report = (Report) obj;
					ReportTransport transport = ReportTransport.INSTANCE;
					return ReportJson.REPORT_ENCODER.encode(report).getBytes(Charset.forName("UTF-8"));
				}
				case 11: {
					MessagingEvent event = (MessagingEvent) obj;
					// getClass() here serves as a null check: a null event throws
					// NullPointerException before anything is encoded.
					event.getClass();
					ThreadBuilder encoder = com.google.firebase.messaging.p_2.a;
					encoder.getClass();
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					try {
						encoder.encode(stream, event);
					} catch (IOException ignored) {
						// encoding errors are ignored; the bytes written so far are returned
					}
					return stream.toByteArray();
				}
				case 17:
					return FileUtils.lastModified((File) obj);
				case 19:
					return Files.readAllLines((Path) obj);
				case 21:
					return Files.getFileStore((Path) obj);
				case 26:
					// The returned stream keeps the directory open until the caller closes it.
					return Files.list((Path) obj);
				default:
					return Files.readAllBytes((Path) obj);
			}
		} catch (Throwable thrown) {
			// Any Throwable, checked IOException included, leaves unchanged and unwrapped.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The third argument must be an array of the exact option type that the chosen Files method
	 * takes, such as CopyOption[] for kind 20; any other type throws ClassCastException.
	 */
	@Override
	public final Object apply(Object first, Object second, Object options) throws IOException {
		switch (kind) {
			case 20:
				return Files.copy((Path) first, (Path) second, (CopyOption[]) options);
			case 22:
				return Files.readAttributes((Path) first, (String) second, (LinkOption[]) options);
			case 23:
				return Files.createTempDirectory((Path) first, (String) second, (FileAttribute[]) options);
			case 24:
				return Files.copy((InputStream) first, (Path) second, (CopyOption[]) options);
			case 25:
				return Files.write((Path) first, (byte[]) second, (OpenOption[]) options);
			case 27:
				// second is the maximum walk depth, boxed as an Integer.
				return Files.walk((Path) first, ((Integer) second).intValue(), (FileVisitOption[]) options);
			default:
				// Any unlisted kind reads one named attribute of the Path.
				return Files.getAttribute((Path) first, (String) second, (LinkOption[]) options);
		}
	}

	@Override
	public final void onFailure(Exception exc) {
		switch (kind) {
			case 13:
				Intrinsics.checkNotNullParameter(exc, "exception");
				SdkLogger.instance.logError("GoogleActivityWrapper", "Removing activity updates failed", kotlin.collections.MapsKt.emptyMap(), exc);
				return;
			default:
				Intrinsics.checkNotNullParameter(exc, "exception");
				SdkLogger.instance.logError("GoogleActivityWrapper", "Removing activity transition updates failed", kotlin.collections.MapsKt.emptyMap(), exc);
				return;
		}
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is erased, so the cast is never checked and the original throwable leaves as it is.
		// The method never returns, and its RuntimeException return type only lets callers write
		// throw sneakyThrow(x).
		throw (T) thrown;
	}
}
