package persist;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The field-order stream a game is saved to: ints, strings, short arrays and booleans, read back
 * in the order they were written. Null strings and arrays come back as null.
 */
public class StateBuffer {
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final DataOutputStream out = new DataOutputStream(bytes);
	private final DataInputStream in;

	/** A stream to write. */
	public StateBuffer() {
		in = null;
	}

	/** A stream to read what another one wrote. */
	public StateBuffer(byte[] data) {
		in = new DataInputStream(new ByteArrayInputStream(data));
	}

	public byte[] toByteArray() {
		return bytes.toByteArray();
	}

	public void writeInt(int value) {
		try {
			out.writeInt(value);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void writeBoolean(boolean value) {
		writeInt(value ? 1 : 0);
	}

	public void writeString(String value) {
		writeBoolean(value != null);
		try {
			if (value != null)
				out.writeUTF(value);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void writeShorts(short[] values) {
		writeInt(values == null ? -1 : values.length);
		if (values != null)
			for (short v : values)
				writeInt(v);
	}

	public int readInt() {
		try {
			return in.readInt();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public boolean readBoolean() {
		return readInt() != 0;
	}

	public String readString() {
		try {
			return readBoolean() ? in.readUTF() : null;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public short[] readShorts() {
		int length = readInt();
		if (length < 0)
			return null;
		short[] values = new short[length];
		for (int i = 0; i < length; i++)
			values[i] = (short) readInt();
		return values;
	}
}
