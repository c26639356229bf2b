/*
 * Converts the chapter-list response to and from kotlinx.serialization formats as three elements:
 * an int "status", a nullable string "message" and a nullable list "data". Decoding reads the
 * elements in order or follows the decoder's indices, collecting a mask of which were present, and
 * builds the model from the mask and values. The list's serializer is taken from the model's
 * lazyChildSerializers and wrapped as nullable, so a null list is accepted. Encoding runs the
 * model's writeSelf between beginStructure and endStructure.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CMangaChapterListResponseSerializer implements GeneratedSerializer {
    public static final CMangaChapterListResponseSerializer INSTANCE = new CMangaChapterListResponseSerializer();
    private static final SerialDescriptor descriptor;

    private CMangaChapterListResponseSerializer() {
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return decodeChapterListResponse(decoder);
    }

    /**
     * Indices here are status 0, message 1, data 2, matching both the descriptor and the
     * constructor's argument order after the mask.
     */
    public final CMangaChapterListResponse decodeChapterListResponse(Decoder decoder) {
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        Lazy[] childSerializers = CMangaChapterListResponse.lazyChildSerializers();
        int status;
        List data;
        String message;
        int seenMask;
        if (structure.decodeSequentially()) {
            // Status is a primitive int, so it has no previous value and cannot hold null.
            status = structure.decodeIntElement(descriptor, 0);
            message = structure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
            // Decoded through the nullable path, so an explicit null for "data" yields a null list
            // rather than an error.
            data = (List) structure.decodeNullableSerializableElement(descriptor, 2,
                    (DeserializationStrategy) childSerializers[2].getValue(), null);
            // 7 is binary 111: all three elements counted as present.
            seenMask = 7;
        } else {
            message = null;
            data = null;
            // Status falls back to 0 when absent; the mask bit, not the value, shows whether it
            // was read.
            status = 0;
            seenMask = 0;
            boolean reading = true;
            while (reading) {
                // DECODE_DONE ends the loop; any index past 2 throws UnknownFieldException.
                int index = structure.decodeElementIndex(descriptor);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        reading = false;
                        continue;
                    case 0:
                        status = structure.decodeIntElement(descriptor, 0);
                        seenMask |= 1;
                        continue;
                    case 1:
                        message = structure.decodeNullableSerializableElement(descriptor, 1,
                                StringSerializer.INSTANCE, message);
                        seenMask |= 2;
                        continue;
                    case 2:
                        // The previous list is handed to the decoder, so a repeated "data" key is
                        // decoded with the earlier list available.
                        data = (List) structure.decodeNullableSerializableElement(descriptor, 2,
                                (DeserializationStrategy) childSerializers[2].getValue(), data);
                        seenMask |= 4;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        structure.endStructure(descriptor);
        // Example: input with only "status" and "data" gives mask 1 | 4 = 5 and a null message.
        return new CMangaChapterListResponse(seenMask, status, message, data, null);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        encodeChapterListResponse(encoder, (CMangaChapterListResponse) value);
    }

    public final void encodeChapterListResponse(Encoder encoder, CMangaChapterListResponse value) {
        CompositeEncoder structure = encoder.beginStructure(descriptor);
        // writeSelf emits the fields; the structure is closed only after it returns.
        CMangaChapterListResponse.writeSelf(value, structure, descriptor);
        structure.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerializers = CMangaChapterListResponse.lazyChildSerializers();
        KSerializer nullableMessage = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        // Wrapped with getNullable to match the nullable decode above; the message slot uses the
        // same wrapping for strings.
        KSerializer nullableData = BuiltinSerializersKt.getNullable((KSerializer) childSerializers[2].getValue());
        return new KSerializer[]{IntSerializer.INSTANCE, nullableMessage, nullableData};
    }

    static {
        // INSTANCE is passed so the descriptor can reach this serializer's child serializers; it
        // is declared above so it is set before this block runs.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "eu.kanade.tachiyomi.extension.vi.cmanga.CMangaChapterListResponse", INSTANCE, 3);
        serialDescriptor.addElement("status", true);
        serialDescriptor.addElement("message", true);
        serialDescriptor.addElement("data", true);
        descriptor = serialDescriptor;
    }
}
