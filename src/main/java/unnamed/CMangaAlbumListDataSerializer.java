/*
 * Converts the album-list page record to and from kotlinx.serialization formats as two elements, a
 * list under "data" and an int under "total". Decoding reads both in order or loops over reported
 * indices, tracking which were present in a two-bit mask given to the constructor. The list's
 * serializer comes from the model's lazyChildSerializers, so the element type of the list is
 * defined there. Encoding wraps the model's writeSelf in beginStructure and endStructure.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class CMangaAlbumListDataSerializer implements GeneratedSerializer {
    public static final CMangaAlbumListDataSerializer INSTANCE = new CMangaAlbumListDataSerializer();
    private static final SerialDescriptor descriptor;

    private CMangaAlbumListDataSerializer() {
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return decodeAlbumListData(decoder);
    }

    /**
     * Index 0 is the list and index 1 the total, matching the addElement order in the static
     * block.
     */
    public final CMangaAlbumListData decodeAlbumListData(Decoder decoder) {
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        Lazy[] childSerializers = CMangaAlbumListData.lazyChildSerializers();
        List data;
        int total;
        int seenMask;
        if (structure.decodeSequentially()) {
            data = (List) structure.decodeSerializableElement(descriptor, 0,
                    (DeserializationStrategy) childSerializers[0].getValue(), null);
            // The total is read as a primitive int, so a null in the input cannot be stored here
            // the way the nullable elements elsewhere can.
            total = structure.decodeIntElement(descriptor, 1);
            // 3 sets bits 0 and 1, marking both elements as read.
            seenMask = 3;
        } else {
            data = null;
            // If "total" never appears, total stays 0 and bit 1 stays clear, e.g. input with only
            // "data" gives mask 1.
            total = 0;
            seenMask = 0;
            boolean reading = true;
            while (reading) {
                int index = structure.decodeElementIndex(descriptor);
                // DECODE_DONE ends the loop; any index past 1 throws UnknownFieldException.
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        reading = false;
                        continue;
                    case 0:
                        data = (List) structure.decodeSerializableElement(descriptor, 0,
                                (DeserializationStrategy) childSerializers[0].getValue(), data);
                        seenMask |= 1;
                        continue;
                    case 1:
                        // Unlike the list, no previous value is passed; a repeated "total" simply
                        // overwrites the earlier number.
                        total = structure.decodeIntElement(descriptor, 1);
                        seenMask |= 2;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        structure.endStructure(descriptor);
        // The mask lets the constructor tell an absent total from a decoded 0.
        return new CMangaAlbumListData(seenMask, data, total, null);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        encodeAlbumListData(encoder, (CMangaAlbumListData) value);
    }

    public final void encodeAlbumListData(Encoder encoder, CMangaAlbumListData value) {
        // Writing happens inside writeSelf; ending the structure afterwards closes the object in
        // the output.
        CompositeEncoder structure = encoder.beginStructure(descriptor);
        CMangaAlbumListData.writeSelf(value, structure, descriptor);
        structure.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The list serializer is used unwrapped, so it is non-nullable, followed by the int
        // serializer, in descriptor index order.
        return new KSerializer[]{(KSerializer) CMangaAlbumListData.lazyChildSerializers()[0].getValue(),
                IntSerializer.INSTANCE};
    }

    static {
        // Built with INSTANCE, which the descriptor can use to reach childSerializers; INSTANCE
        // must therefore be created before this block runs.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "eu.kanade.tachiyomi.extension.vi.cmanga.CMangaAlbumListData", INSTANCE, 2);
        serialDescriptor.addElement("data", true);
        serialDescriptor.addElement("total", true);
        descriptor = serialDescriptor;
    }
}
