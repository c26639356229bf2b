/*
 * Converts the album-item record to and from kotlinx.serialization formats as five elements: a
 * nullable Long id and four nullable strings. The descriptor maps indices to the external names
 * "id_album", "info", "data", "last_update" and "file", so input keys must use those spellings
 * rather than the constructor's parameter names. Decoding either reads the elements in order or
 * follows the indices the decoder reports, setting one mask bit per element seen, and passes the
 * mask with the values to the constructor. Encoding delegates field writing to the model's
 * writeSelf between beginStructure and endStructure.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CMangaAlbumItemSerializer implements GeneratedSerializer {
    public static final CMangaAlbumItemSerializer INSTANCE = new CMangaAlbumItemSerializer();
    private static final SerialDescriptor descriptor;

    private CMangaAlbumItemSerializer() {
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return decodeAlbumItem(decoder);
    }

    /**
     * The local variables follow descriptor indices 0 to 4; the mask bit for index i is 1 << i.
     */
    public final CMangaAlbumItem decodeAlbumItem(Decoder decoder) {
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        // Only this local is initialised at declaration; the others get their defaults in
        // whichever branch runs.
        Long idAlbum = null;
        String info;
        String data;
        String lastUpdate;
        String file;
        int seenMask;
        if (structure.decodeSequentially()) {
            // A missing or explicit null id yields a null Long rather than a number, because the
            // element uses the nullable decode with LongSerializer.
            idAlbum = structure.decodeNullableSerializableElement(descriptor, 0, LongSerializer.INSTANCE, null);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            info = structure.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
            data = structure.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
            lastUpdate = structure.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null);
            file = structure.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null);
            // 31 is binary 11111, marking all five elements as read in sequential mode.
            seenMask = 31;
        } else {
            info = null;
            data = null;
            lastUpdate = null;
            file = null;
            // Loop mode starts with nothing marked; absent elements end as null with a clear bit.
            seenMask = 0;
            boolean reading = true;
            while (reading) {
                int index = structure.decodeElementIndex(descriptor);
                // DECODE_DONE ends the loop; any index past 4 throws UnknownFieldException.
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        reading = false;
                        continue;
                    case 0:
                        // The current value is passed as the previous value, so a key seen twice
                        // is decoded with the earlier result available to the decoder.
                        idAlbum = structure.decodeNullableSerializableElement(descriptor, 0,
                                LongSerializer.INSTANCE, idAlbum);
                        seenMask |= 1;
                        continue;
                    case 1:
                        info = structure.decodeNullableSerializableElement(descriptor, 1,
                                StringSerializer.INSTANCE, info);
                        seenMask |= 2;
                        continue;
                    case 2:
                        data = structure.decodeNullableSerializableElement(descriptor, 2,
                                StringSerializer.INSTANCE, data);
                        seenMask |= 4;
                        continue;
                    case 3:
                        lastUpdate = structure.decodeNullableSerializableElement(descriptor, 3,
                                StringSerializer.INSTANCE, lastUpdate);
                        seenMask |= 8;
                        continue;
                    case 4:
                        file = structure.decodeNullableSerializableElement(descriptor, 4,
                                StringSerializer.INSTANCE, file);
                        seenMask |= 0x10;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        structure.endStructure(descriptor);
        // Example: input carrying only id_album and file gives seenMask 1 | 0x10 = 17, with info,
        // data and lastUpdate null.
        return new CMangaAlbumItem(seenMask, idAlbum, info, data, lastUpdate, file, null);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        encodeAlbumItem(encoder, (CMangaAlbumItem) value);
    }

    public final void encodeAlbumItem(Encoder encoder, CMangaAlbumItem value) {
        // writeSelf writes the fields in between; the structure must be ended after it or the
        // encoder's output stays open.
        CompositeEncoder structure = encoder.beginStructure(descriptor);
        CMangaAlbumItem.writeSelf(value, structure, descriptor);
        structure.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Array order must match the descriptor: index 0 is the nullable Long and indices 1 to 4
        // are nullable strings.
        KSerializer nullableId = BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{nullableId, BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    static {
        // The serializer singleton is passed in so the descriptor can obtain child serializers
        // from it later; that is why INSTANCE is declared above this block.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "eu.kanade.tachiyomi.extension.vi.cmanga.CMangaAlbumItem", INSTANCE, 5);
        // Passing true marks the element optional, so every one of the five keys may be absent
        // from the input.
        serialDescriptor.addElement("id_album", true);
        serialDescriptor.addElement("info", true);
        serialDescriptor.addElement("data", true);
        serialDescriptor.addElement("last_update", true);
        serialDescriptor.addElement("file", true);
        descriptor = serialDescriptor;
    }
}
