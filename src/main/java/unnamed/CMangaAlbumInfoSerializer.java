/*
 * Converts the album-info record to and from any kotlinx.serialization format through seven
 * indexed elements: url, name, tags, avatar, detail, status and author. Decoding reads either
 * every element in order or whatever elements the decoder reports, and records which indices were
 * read in a bit mask. That mask goes to the model's constructor with the values. Encoding opens a
 * structure and hands the writing to the model's static writeSelf. The descriptor, built once in
 * the static block, fixes the index-to-name mapping that every method here relies on.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Stateless singleton: every call goes through INSTANCE and the shared descriptor, so one
 * serializer serves all threads and all records.
 */
public final class CMangaAlbumInfoSerializer implements GeneratedSerializer {
    public static final CMangaAlbumInfoSerializer INSTANCE = new CMangaAlbumInfoSerializer();
    /**
     * Assigned only in the static block, after INSTANCE exists, because the descriptor is
     * constructed with a reference to INSTANCE.
     */
    private static final SerialDescriptor descriptor;

    private CMangaAlbumInfoSerializer() {
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // Uses the interface default, since the album-info type has no type parameters to supply
        // serializers for.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return decodeAlbumInfo(decoder);
    }

    /**
     * Index numbers used here must match the order of addElement calls in the static block, e.g.
     * index 2 is "tags" and index 6 is "author".
     */
    public final CMangaAlbumInfo decodeAlbumInfo(Decoder decoder) {
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        // Only slots 2 and 6 are read, for the two list elements; the string elements use
        // StringSerializer directly.
        Lazy[] childSerializers = CMangaAlbumInfo.lazyChildSerializers();
        String url = null;
        String name;
        List tags;
        String avatar;
        String detail;
        String status;
        List author;
        int seenMask;
        // Sequential mode is chosen by the decoder; here all seven elements are read in index
        // order with no previous value, and every one counts as present.
        if (structure.decodeSequentially()) {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            url = structure.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null);
            name = structure.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
            tags = (List) structure.decodeSerializableElement(descriptor, 2,
                    (DeserializationStrategy) childSerializers[2].getValue(), null);
            avatar = structure.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null);
            detail = structure.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null);
            status = structure.decodeNullableSerializableElement(descriptor, 5, stringSerializer, null);
            author = (List) structure.decodeSerializableElement(descriptor, 6,
                    (DeserializationStrategy) childSerializers[6].getValue(), null);
            // 127 is binary 1111111, one bit for each of the seven elements.
            seenMask = 127;
        } else {
            name = null;
            tags = null;
            avatar = null;
            detail = null;
            status = null;
            author = null;
            // Elements the input never mentions stay null and keep their bit clear.
            seenMask = 0;
            boolean reading = true;
            while (reading) {
                // DECODE_DONE ends the loop; any index outside 0..6
                // throws UnknownFieldException.
                int index = structure.decodeElementIndex(descriptor);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        reading = false;
                        continue;
                    case 0:
                        // The value decoded so far is passed back as the previous value, so a
                        // repeated key is handed to the decoder together with the earlier result.
                        url = structure.decodeNullableSerializableElement(descriptor, 0,
                                StringSerializer.INSTANCE, url);
                        // Bit i marks element i as read; for input with only name and tags the
                        // mask ends as 2 | 4 = 6.
                        seenMask |= 1;
                        continue;
                    case 1:
                        name = structure.decodeNullableSerializableElement(descriptor, 1,
                                StringSerializer.INSTANCE, name);
                        seenMask |= 2;
                        continue;
                    case 2:
                        tags = (List) structure.decodeSerializableElement(descriptor, 2,
                                (DeserializationStrategy) childSerializers[2].getValue(), tags);
                        seenMask |= 4;
                        continue;
                    case 3:
                        avatar = structure.decodeNullableSerializableElement(descriptor, 3,
                                StringSerializer.INSTANCE, avatar);
                        seenMask |= 8;
                        continue;
                    case 4:
                        detail = structure.decodeNullableSerializableElement(descriptor, 4,
                                StringSerializer.INSTANCE, detail);
                        seenMask |= 0x10;
                        continue;
                    case 5:
                        status = structure.decodeNullableSerializableElement(descriptor, 5,
                                StringSerializer.INSTANCE, status);
                        seenMask |= 0x20;
                        continue;
                    case 6:
                        author = (List) structure.decodeSerializableElement(descriptor, 6,
                                (DeserializationStrategy) childSerializers[6].getValue(), author);
                        seenMask |= 0x40;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        // Must follow the last element read so the decoder can close the structure; skipping it
        // leaves the decoder positioned inside the object.
        structure.endStructure(descriptor);
        // The mask lets the constructor tell absent elements from ones decoded as null.
        return new CMangaAlbumInfo(seenMask, url, name, tags, avatar, detail, status, author, null);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        encodeAlbumInfo(encoder, (CMangaAlbumInfo) value);
    }

    public final void encodeAlbumInfo(Encoder encoder, CMangaAlbumInfo value) {
        // Begin, writeSelf, end must run in this order so the output structure is opened and
        // closed around the fields.
        CompositeEncoder structure = encoder.beginStructure(descriptor);
        CMangaAlbumInfo.writeSelf(value, structure, descriptor);
        structure.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerializers = CMangaAlbumInfo.lazyChildSerializers();
        // Slot order mirrors the descriptor indices: strings are wrapped as nullable, while the
        // two list slots take the model's serializers unchanged.
        Object[] serializers = new KSerializer[7];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[2] = childSerializers[2].getValue();
        serializers[3] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[4] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[5] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[6] = childSerializers[6].getValue();
        return (KSerializer[]) serializers;
    }

    static {
        // INSTANCE is passed in so the descriptor can ask this serializer for its child
        // serializers when it needs them.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "eu.kanade.tachiyomi.extension.vi.cmanga.CMangaAlbumInfo", INSTANCE, 7);
        // The second argument marks each element optional, so input missing any of the seven names
        // still decodes.
        serialDescriptor.addElement("url", true);
        serialDescriptor.addElement("name", true);
        serialDescriptor.addElement("tags", true);
        serialDescriptor.addElement("avatar", true);
        serialDescriptor.addElement("detail", true);
        serialDescriptor.addElement("status", true);
        serialDescriptor.addElement("author", true);
        descriptor = serialDescriptor;
    }
}
