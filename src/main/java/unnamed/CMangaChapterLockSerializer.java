/*
 * Converts the chapter-lock record to and from JSON as three elements, "end", "level" and "fee",
 * each kept as a raw JsonElement. Using JsonElementSerializer means each value is stored as
 * whatever JSON shape arrived, such as a number, string, object or null, and it ties this
 * serializer to the Json format. Decoding reads the three elements in order or follows the
 * decoder's indices, marking each one seen in a bit mask passed to the constructor. Encoding
 * delegates to the model's writeSelf between beginStructure and endStructure.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;

public final class CMangaChapterLockSerializer implements GeneratedSerializer {
    public static final CMangaChapterLockSerializer INSTANCE = new CMangaChapterLockSerializer();
    private static final SerialDescriptor descriptor;

    private CMangaChapterLockSerializer() {
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return decodeChapterLock(decoder);
    }

    /**
     * Index 0 is end, 1 is level and 2 is fee; the constructor takes them in that order after the
     * mask.
     */
    public final CMangaChapterLock decodeChapterLock(Decoder decoder) {
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        JsonElement end = null;
        JsonElement fee;
        JsonElement level;
        int seenMask;
        if (structure.decodeSequentially()) {
            // JsonElementSerializer works only with a Json decoder, so these elements cannot be
            // read from other formats.
            JsonElementSerializer elementSerializer = JsonElementSerializer.INSTANCE;
            end = structure.decodeNullableSerializableElement(descriptor, 0, elementSerializer, null);
            level = structure.decodeNullableSerializableElement(descriptor, 1, elementSerializer, null);
            fee = structure.decodeNullableSerializableElement(descriptor, 2, elementSerializer, null);
            // 7 marks all three elements as read.
            seenMask = 7;
        } else {
            // end is already null from its declaration; only level and fee need defaults here.
            level = null;
            fee = null;
            seenMask = 0;
            boolean reading = true;
            while (reading) {
                int index = structure.decodeElementIndex(descriptor);
                // DECODE_DONE ends the loop; any index past 2 throws UnknownFieldException.
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        reading = false;
                        continue;
                    case 0:
                        // The previous element is passed back, so a repeated key is decoded with
                        // the earlier value available.
                        end = structure.decodeNullableSerializableElement(descriptor, 0,
                                JsonElementSerializer.INSTANCE, end);
                        seenMask |= 1;
                        continue;
                    case 1:
                        level = structure.decodeNullableSerializableElement(descriptor, 1,
                                JsonElementSerializer.INSTANCE, level);
                        seenMask |= 2;
                        continue;
                    case 2:
                        fee = structure.decodeNullableSerializableElement(descriptor, 2,
                                JsonElementSerializer.INSTANCE, fee);
                        seenMask |= 4;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        structure.endStructure(descriptor);
        // Example: input holding only "fee" gives mask 4, with end and level null.
        return new CMangaChapterLock(seenMask, end, level, fee, null);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        encodeChapterLock(encoder, (CMangaChapterLock) value);
    }

    public final void encodeChapterLock(Encoder encoder, CMangaChapterLock value) {
        CompositeEncoder structure = encoder.beginStructure(descriptor);
        // The fields are written by writeSelf, then the structure is ended to close the object.
        CMangaChapterLock.writeSelf(value, structure, descriptor);
        structure.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        JsonElementSerializer elementSerializer = JsonElementSerializer.INSTANCE;
        // One nullable JsonElement serializer per slot, in descriptor index order.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(elementSerializer),
                BuiltinSerializersKt.getNullable(elementSerializer),
                BuiltinSerializersKt.getNullable(elementSerializer)};
    }

    static {
        // Receives INSTANCE so the descriptor can obtain child serializers from it; INSTANCE is
        // initialised above this block, so it is never null here.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "eu.kanade.tachiyomi.extension.vi.cmanga.CMangaChapterLock", INSTANCE, 3);
        serialDescriptor.addElement("end", true);
        serialDescriptor.addElement("level", true);
        serialDescriptor.addElement("fee", true);
        descriptor = serialDescriptor;
    }
}
