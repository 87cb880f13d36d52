/*
 * Decodes a metadata buffer into AitEntry values by walking nested length-prefixed records with
 * ParsableBitArray. The outer loop visits each entry and reads its control code. An inner loop
 * then visits that entry's descriptors, taking a URL prefix from tag 2 and a suffix from tag 21.
 * An entry is kept only when both parts were found. Returns null for any other table id or when no
 * entry qualifies.
 */
package app.broadcast.ait;

import com.google.common.base.Charsets;
import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.common.util.ParsableBitArray;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class AitParser extends SimpleMetadataDecoder {
    @Override
    public final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer byteBuffer) {
        // Only tables with id 116 are parsed
        if (byteBuffer.get() != 116) {
            return null;
        }
        // The reader wraps the backing array from index 0, not from the buffer's current position,
        // and is bounded by the buffer's limit.
        ParsableBitArray reader = new ParsableBitArray(byteBuffer.array(), byteBuffer.limit());
        reader.skipBits(12);
        int sectionLength = reader.readBits(12);
        // For example, after the first 24 bits the byte position is 3, so a length of 20 gives
        // sectionEnd 19. The section's last 4 bytes are never read as entries.
        int sectionEnd = (reader.getBytePosition() + sectionLength) - 4;
        reader.skipBits(44);
        reader.skipBytes(reader.readBits(12));
        reader.skipBits(16);
        ArrayList arrayList = new ArrayList();
        while (reader.getBytePosition() < sectionEnd) {
            reader.skipBits(48);
            int controlCode = reader.readBits(8);
            reader.skipBits(4);
            int descriptorsLength = reader.readBits(12);
            int descriptorsEnd = reader.getBytePosition() + descriptorsLength;
            String urlPrefix = null;
            String urlSuffix = null;
            while (reader.getBytePosition() < descriptorsEnd) {
                int descriptorTag = reader.readBits(8);
                int descriptorLength = reader.readBits(8);
                int descriptorEnd = reader.getBytePosition() + descriptorLength;
                if (descriptorTag == 2) {
                    int protocolId = reader.readBits(16);
                    reader.skipBits(8);
                    if (protocolId == 3) {
                        while (reader.getBytePosition() < descriptorEnd) {
                            int length = reader.readBits(8);
                            Charset charset = Charsets.US_ASCII;
                            byte[] prefixBytes = new byte[length];
                            reader.readBytes(prefixBytes, 0, length);
                            // Each pass overwrites urlPrefix, so the last string in the descriptor
                            // wins. The counted length-prefixed strings after it are skipped.
                            urlPrefix = new String(prefixBytes, charset);
                            int count = reader.readBits(8);
                            for (int index = 0; index < count; index++) {
                                reader.skipBytes(reader.readBits(8));
                            }
                        }
                    }
                } else if (descriptorTag == 21) {
                    Charset charset2 = Charsets.US_ASCII;
                    byte[] suffixBytes = new byte[descriptorLength];
                    reader.readBytes(suffixBytes, 0, descriptorLength);
                    urlSuffix = new String(suffixBytes, charset2);
                }
                // Jumping to the declared end skips unknown tags and any bytes a branch left
                // unread, which keeps the next tag aligned.
                reader.setPosition(descriptorEnd * 8);
            }
            reader.setPosition(descriptorsEnd * 8);
            if (urlPrefix != null && urlSuffix != null) {
                arrayList.add(new AitEntry(controlCode, urlPrefix.concat(urlSuffix)));
            }
        }
        if (arrayList.isEmpty()) {
            return null;
        }
        return new Metadata(arrayList);
    }
}
