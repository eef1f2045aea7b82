package com.ralnevio.btdevice.intelhex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

// Reads Intel HEX text: data records (00), end of file (01) and extended linear addresses (04), each checked by its checksum.
public class IntelHexParser {
    private final BufferedReader reader;

    public IntelHexParser(InputStream input) {
        reader = new BufferedReader(new InputStreamReader(input));
    }

    public List<RegulaHexRecord> parse() throws IOException, IntelHexException {
        List<RegulaHexRecord> records = new ArrayList<>();
        int upperAddress = 0;
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty())
                continue;
            if (line.charAt(0) != ':' || line.length() < 11 || line.length() % 2 == 0)
                throw new IntelHexException("Invalid record: " + line);
            byte[] bytes = new byte[(line.length() - 1) / 2];
            int sum = 0;
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(line.substring(1 + 2 * i, 3 + 2 * i), 16);
                sum += bytes[i];
            }
            int length = bytes[0] & 0xff;
            if (length != bytes.length - 5 || (sum & 0xff) != 0)
                throw new IntelHexException("Invalid length or checksum: " + line);
            int address = ((bytes[1] & 0xff) << 8) | (bytes[2] & 0xff);
            byte[] data = new byte[length];
            System.arraycopy(bytes, 4, data, 0, length);
            switch (bytes[3]) {
                case 0x00:
                    records.add(new RegulaHexRecord(upperAddress, address, data));
                    break;
                case 0x01:
                    return records;
                case 0x04:
                    upperAddress = (((data[0] & 0xff) << 8) | (data[1] & 0xff)) << 16;
                    break;
                default:
                    break;
            }
        }
        return records;
    }
}
