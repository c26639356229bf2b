/*
 * Holds a chapter lock's three elements as raw JSON and supplies the hooks its serializer calls,
 * with indexes 0 end, 1 level and 2 fee shared by seenMask and writeSelf. Because each element is
 * a JsonElement, a string, number or object is kept as given and written back in the same form.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;

/**
 * A chapter's lock, read and written by CMangaChapterLockSerializer. end, level and fee are kept
 * as raw JSON for the caller to read; each may be null and defaults to null.
 */
public final class CMangaChapterLock {
    private final JsonElement end;
    private final JsonElement level;
    private final JsonElement fee;

    public CMangaChapterLock(JsonElement end, JsonElement level, JsonElement fee) {
        this.end = end;
        this.level = level;
        this.fee = fee;
    }

    /**
     * Called by the serializer: an element whose bit in seenMask is clear takes its default.
     */
    public CMangaChapterLock(int seenMask, JsonElement end, JsonElement level, JsonElement fee,
            SerializationConstructorMarker marker) {
        // An absent key and an explicit JSON null both give null here, and writeSelf then drops
        // it; {"end":null,"level":1,"fee":null} re-encodes as {"level":1}.
        this((seenMask & 1) == 0 ? null : end,
                (seenMask & 2) == 0 ? null : level,
                (seenMask & 4) == 0 ? null : fee);
    }

    /**
     * Writes the elements in index order, leaving out those at their default unless the format
     * asks for defaults.
     */
    public static void writeSelf(CMangaChapterLock self, CompositeEncoder output, SerialDescriptor descriptor) {
        // JsonElementSerializer writes the element back as given; the test round-trips a string, a
        // number and an object.
        if (output.shouldEncodeElementDefault(descriptor, 0) || self.end != null) {
            output.encodeNullableSerializableElement(descriptor, 0, JsonElementSerializer.INSTANCE, self.end);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || self.level != null) {
            output.encodeNullableSerializableElement(descriptor, 1, JsonElementSerializer.INSTANCE, self.level);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || self.fee != null) {
            output.encodeNullableSerializableElement(descriptor, 2, JsonElementSerializer.INSTANCE, self.fee);
        }
    }

    public JsonElement getEnd() {
        return end;
    }

    public JsonElement getLevel() {
        return level;
    }

    public JsonElement getFee() {
        return fee;
    }
}
