/*
 * Holds a chapter list reply and supplies the read and write hooks its serializer uses. Elements
 * are 0 status, 1 message and 2 data, the same indexes used by the seenMask bits and writeSelf.
 * Entries of data stay as JsonElement values, so any JSON shape, including a mix of objects and
 * strings, passes through unchanged.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;

/**
 * A chapter list reply, read and written by CMangaChapterListResponseSerializer. status defaults
 * to 0; message and data may be null and default to null. The chapter entries in data are kept as
 * raw JSON for the caller to read.
 */
public final class CMangaChapterListResponse {
    // Built once for the class: the list serializer of raw JSON entries at index 2.
    private static final Lazy[] childSerializers = {null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                    () -> BuiltinSerializersKt.ListSerializer(JsonElementSerializer.INSTANCE))};

    private final int status;
    private final String message;
    /**
     * Unlike the album lists, null is the default here: a missing or null data reads as null,
     * while [] reads as an empty list and is written back, as the test checks.
     */
    private final List<JsonElement> data;

    public CMangaChapterListResponse(int status, String message, List<JsonElement> data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    /**
     * Called by the serializer: an element whose bit in seenMask is clear takes its default.
     */
    public CMangaChapterListResponse(int seenMask, int status, String message, List<JsonElement> data,
            SerializationConstructorMarker marker) {
        // Either {} or {"data":null} yields null data, so the two cannot be told apart after
        // reading.
        this((seenMask & 1) == 0 ? 0 : status,
                (seenMask & 2) == 0 ? null : message,
                (seenMask & 4) == 0 ? null : data);
    }

    public static Lazy[] lazyChildSerializers() {
        return childSerializers;
    }

    /**
     * Writes the elements in index order, leaving out those at their default unless the format
     * asks for defaults.
     */
    public static void writeSelf(CMangaChapterListResponse self, CompositeEncoder output,
            SerialDescriptor descriptor) {
        if (output.shouldEncodeElementDefault(descriptor, 0) || self.status != 0) {
            output.encodeIntElement(descriptor, 0, self.status);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || self.message != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, self.message);
        }
        // Testing for null rather than emptiness is what keeps an empty list in the output; the
        // nullable encode call writes null only when defaults are encoded.
        if (output.shouldEncodeElementDefault(descriptor, 2) || self.data != null) {
            output.encodeNullableSerializableElement(descriptor, 2,
                    (SerializationStrategy) childSerializers[2].getValue(), self.data);
        }
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<JsonElement> getData() {
        return data;
    }
}
