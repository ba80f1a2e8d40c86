/*
 * Turns objects into indented XML and rebuilds them, with the reader mirroring the writer call for
 * call. xmlFromObject hands the object to an XmlObjectOutput. Simple values become text elements,
 * Externalizable objects receive that output in writeExternal so each primitive write becomes one
 * typed element, and other objects are walked field by field through reflection. objectFromXml
 * parses the text and maps the root tag back to a value or to an Externalizable class, whose
 * readExternal then pulls the child elements through an XmlObjectInput in document order. Reading
 * succeeds only when readExternal asks for the same types in the same order the writer produced
 * them.
 */
package com.ixterel.mobee.common.utils;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Turns objects into XML text and back; used to keep ISO 8583 requests
 * (jPOS ISOMsg) in the database (MOBEE_TR_LOG.CBS_REQUEST_DUMP,
 * MOBEE_CASH.ISO_REQUEST, MOBEE_FAIL_REV.MESSAGE_DUMP) so that the schedulers
 * can rebuild and reverse them later.
 * <p>
 * The root element is the class name. An {@link Externalizable} object (such
 * as ISOMsg) is written as the sequence of values its writeExternal produces,
 * one element per value named by its type:
 *
 * <pre>
 * &lt;org.jpos.iso.ISOMsg&gt;
 *   &lt;byte&gt;0&lt;/byte&gt; &lt;short&gt;-1&lt;/short&gt;               version, field number
 *   &lt;byte&gt;80&lt;/byte&gt; &lt;short&gt;50&lt;/short&gt; &lt;byte-array&gt;base64&lt;/byte-array&gt;   'P' packager class
 *   &lt;byte&gt;70&lt;/byte&gt; &lt;short&gt;37&lt;/short&gt; &lt;string&gt;051311001481&lt;/string&gt; 'F' field
 *   ...
 *   &lt;byte&gt;69&lt;/byte&gt;                                  'E' end
 * &lt;/org.jpos.iso.ISOMsg&gt;
 * </pre>
 *
 * and is rebuilt by readExternal over the same sequence. Other objects are
 * written field by field (element per non-null field) for logging.
 */
public class XmlUtils {

	private static final Logger _log = LoggerFactory.getLogger(XmlUtils.class);

	private static final String INDENT = "  ";

	/**
	 * Objects nested deeper than this many field levels are written as their toString text instead
	 * of being expanded.
	 */
	private static final int MAX_DEPTH = 10;

	/** The XML text of an object (null for null). */
	public static String xmlFromObject(Object object) {
		if (object == null)
			return null;
		XmlObjectOutput out = new XmlObjectOutput();
		// Writing starts at field level 0, and the root tag is the runtime class name, which
		// objectFromXml later loads with Class.forName.
		out.writeObjectElement(object.getClass().getName(), object, 0);
		return out.toString();
	}

	/** Rebuilds an object written by {@link #xmlFromObject(Object)}. */
	public static Object objectFromXml(String xml) throws Exception {
		if (xml == null || xml.trim().isEmpty())
			return null;
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// Any input that carries a DOCTYPE makes parsing fail, so entity declarations are never
		// processed.
		dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		dbf.setExpandEntityReferences(false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document doc = db.parse(new ByteArrayInputStream(xml.trim().getBytes(StandardCharsets.UTF_8)));
		return readObjectElement(doc.getDocumentElement());
	}

	private static Object readObjectElement(Element element) throws Exception {
		String name = element.getTagName();
		if ("null".equals(name))
			return null;
		// String text is returned untrimmed so leading and trailing spaces survive, while
		// byte-array text below is trimmed before Base64 decoding.
		if ("string".equals(name))
			return element.getTextContent();
		if ("byte-array".equals(name))
			return Base64.getDecoder().decode(element.getTextContent().trim());
		// Any other tag must name a loadable Externalizable class with a no-argument constructor;
		// any other class fails with IllegalArgumentException.
		Class<?> clazz = Class.forName(name);
		if (!Externalizable.class.isAssignableFrom(clazz))
			throw new IllegalArgumentException("Only externalizable objects can be read back from xml: " + name);
		Externalizable object = (Externalizable) clazz.getDeclaredConstructor().newInstance();
		object.readExternal(new XmlObjectInput(element));
		return object;
	}

	private static String escape(String text) {
		// Carriage returns are written as a character reference because a parser would otherwise
		// normalise them to line feeds and the text would not read back unchanged.
		return MobeeStringUtils.replaceSpecialChar(text).replace("\r", "&#13;");
	}

	private static boolean isSimple(Object value) {
		return value instanceof CharSequence || value instanceof Number || value instanceof Boolean
				|| value instanceof Character || value instanceof Enum || value instanceof Date;
	}

	/**
	 * Writes values as typed elements; used as the ObjectOutput handed to
	 * writeExternal.
	 */
	private static class XmlObjectOutput implements ObjectOutput {

		private final StringBuilder xml = new StringBuilder();
		/**
		 * Keyed by identity and holding only the objects on the current path, so a cycle is cut,
		 * while equal but distinct objects are still written in full.
		 */
		private final Map<Object, Boolean> inProgress = new IdentityHashMap<Object, Boolean>();
		/**
		 * Indentation depth of the XML text, kept apart from the field level used for the
		 * MAX_DEPTH cutoff.
		 */
		private int depth;

		private void element(String name, String text) {
			indent();
			xml.append('<').append(name).append('>').append(escape(text)).append("</").append(name).append(">\n");
		}

		private void indent() {
			for (int i = 0; i < depth; i++)
				xml.append(INDENT);
		}

		void writeObjectElement(String name, Object object, int level) {
			if (object == null) {
				indent();
				xml.append("<null/>\n");
				return;
			}
			if (object instanceof byte[]) {
				element(name, Base64.getEncoder().encodeToString((byte[]) object));
				return;
			}
			if (isSimple(object)) {
				// Enums are written by name(), and numbers, booleans, dates and text by
				// String.valueOf.
				element(name, String.valueOf(object instanceof Enum ? ((Enum<?>) object).name() : object));
				return;
			}
			// When the depth limit is passed or the object is already being written higher up, it
			// falls back to a text element rather than recursing.
			if (level > MAX_DEPTH || inProgress.containsKey(object)) {
				element(name, String.valueOf(object));
				return;
			}
			// The marker is removed after the closing tag, so an object shared by two sibling
			// fields is written out both times.
			inProgress.put(object, Boolean.TRUE);
			indent();
			xml.append('<').append(name).append(">\n");
			depth++;
			try {
				if (object instanceof Externalizable) {
					((Externalizable) object).writeExternal(this);
				} else {
					writeFields(object, level);
				}
			} catch (IOException e) {
				_log.error("Could not write " + object.getClass().getName() + " as xml: " + e.getMessage());
			}
			depth--;
			indent();
			xml.append("</").append(name).append(">\n");
			inProgress.remove(object);
		}

		/**
		 * Superclass fields come first because each class is inserted at index 0. Static,
		 * transient, synthetic and null fields are skipped, and a field that cannot be read is
		 * logged and left out.
		 */
		private void writeFields(Object object, int level) {
			List<Class<?>> hierarchy = new ArrayList<Class<?>>();
			for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass())
				hierarchy.add(0, c);
			for (Class<?> c : hierarchy) {
				for (Field field : c.getDeclaredFields()) {
					int modifiers = field.getModifiers();
					if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic())
						continue;
					try {
						field.setAccessible(true);
						Object value = field.get(object);
						if (value != null)
							writeObjectElement(field.getName(), value, level + 1);
					} catch (Exception e) {
						_log.debug("Field " + field.getName() + " not written: " + e.getMessage());
					}
				}
			}
		}

		@Override
		public String toString() {
			return xml.toString();
		}

		/**
		 * Null becomes <null/> and a String becomes a string element, both understood by
		 * readObjectElement; anything else is nested under its class name.
		 */
		public void writeObject(Object obj) throws IOException {
			if (obj == null)
				writeObjectElement("null", null, depth);
			else if (obj instanceof String)
				element("string", (String) obj);
			else
				writeObjectElement(obj.getClass().getName(), obj, depth);
		}

		/**
		 * The value is cut to a byte. For example, 200 is stored as -56, and read() masks it back
		 * to 200.
		 */
		public void write(int b) throws IOException {
			writeByte(b);
		}

		public void write(byte[] b) throws IOException {
			element("byte-array", Base64.getEncoder().encodeToString(b));
		}

		/**
		 * The slice is copied and written as a single byte-array element.
		 */
		public void write(byte[] b, int off, int len) throws IOException {
			byte[] part = new byte[len];
			System.arraycopy(b, off, part, 0, len);
			write(part);
		}

		public void writeBoolean(boolean v) throws IOException {
			element("boolean", String.valueOf(v));
		}

		public void writeByte(int v) throws IOException {
			element("byte", String.valueOf((byte) v));
		}

		public void writeShort(int v) throws IOException {
			element("short", String.valueOf((short) v));
		}

		/**
		 * A char is stored as one character of text, which readChar takes without trimming so a
		 * space survives.
		 */
		public void writeChar(int v) throws IOException {
			element("char", String.valueOf((char) v));
		}

		public void writeInt(int v) throws IOException {
			element("int", String.valueOf(v));
		}

		public void writeLong(long v) throws IOException {
			element("long", String.valueOf(v));
		}

		public void writeFloat(float v) throws IOException {
			element("float", String.valueOf(v));
		}

		public void writeDouble(double v) throws IOException {
			element("double", String.valueOf(v));
		}

		/**
		 * writeBytes, writeChars and writeUTF all produce the same string element, so readUTF
		 * reads back any of them.
		 */
		public void writeBytes(String s) throws IOException {
			element("string", s);
		}

		public void writeChars(String s) throws IOException {
			element("string", s);
		}

		public void writeUTF(String s) throws IOException {
			element("string", s);
		}

		public void flush() throws IOException {
		}

		public void close() throws IOException {
		}
	}

	/**
	 * Reads the typed child elements of one object element in order; used as
	 * the ObjectInput handed to readExternal.
	 */
	private static class XmlObjectInput implements ObjectInput {

		private final List<Element> values = new ArrayList<Element>();
		private int next;
		private byte[] pending;
		private int pendingPos;

		/**
		 * Only element children are kept, which drops the whitespace text nodes left by the
		 * indentation.
		 */
		XmlObjectInput(Element parent) {
			NodeList children = parent.getChildNodes();
			for (int i = 0; i < children.getLength(); i++) {
				Node child = children.item(i);
				if (child.getNodeType() == Node.ELEMENT_NODE)
					values.add((Element) child);
			}
		}

		private Element nextElement(String expected) throws IOException {
			if (next >= values.size())
				throw new EOFException("No more values, expected " + expected);
			// The cursor moves on before the tag check, so after a mismatch the wrong element has
			// already been consumed.
			Element element = values.get(next++);
			if (expected != null && !expected.equals(element.getTagName()))
				throw new IOException("Expected <" + expected + "> but found <" + element.getTagName() + ">");
			return element;
		}

		private String nextText(String expected) throws IOException {
			return nextElement(expected).getTextContent().trim();
		}

		/**
		 * ClassNotFoundException and IOException pass through unchanged, and any other failure,
		 * such as reflection or a non-Externalizable class, is wrapped in an IOException.
		 */
		public Object readObject() throws ClassNotFoundException, IOException {
			Element element = nextElement(null);
			try {
				return readObjectElement(element);
			} catch (ClassNotFoundException e) {
				throw e;
			} catch (IOException e) {
				throw e;
			} catch (Exception e) {
				throw new IOException(e.getMessage(), e);
			}
		}

		/**
		 * Returns -1 only when no buffered bytes and no elements remain. Otherwise it reads the
		 * next byte element as 0..255, not a buffered byte.
		 */
		public int read() throws IOException {
			if (available() == 0 && next >= values.size())
				return -1;
			return readByte() & 0xff;
		}

		public int read(byte[] b) throws IOException {
			return read(b, 0, b.length);
		}

		/**
		 * Byte-array elements are decoded one at a time into a buffer, and a single call never
		 * spans two of them. For example, with a 5-byte element, reading 3 gives 3 and the next
		 * read of 3 gives 2. Only after that is the next element decoded.
		 */
		public int read(byte[] b, int off, int len) throws IOException {
			if (len == 0)
				return 0;
			if (pending == null || pendingPos >= pending.length) {
				if (next >= values.size())
					return -1;
				pending = Base64.getDecoder().decode(nextText("byte-array"));
				pendingPos = 0;
			}
			int count = Math.min(len, pending.length - pendingPos);
			System.arraycopy(pending, pendingPos, b, off, count);
			pendingPos += count;
			return count;
		}

		public void readFully(byte[] b) throws IOException {
			readFully(b, 0, b.length);
		}

		/**
		 * Loops over read until len bytes are filled, crossing element boundaries, and throws
		 * EOFException if the elements run out first.
		 */
		public void readFully(byte[] b, int off, int len) throws IOException {
			int done = 0;
			while (done < len) {
				int count = read(b, off + done, len - done);
				if (count < 0)
					throw new EOFException();
				done += count;
			}
		}

		/**
		 * Skips whole elements rather than bytes and leaves the decoded buffer untouched.
		 */
		public long skip(long n) throws IOException {
			long skipped = 0;
			while (skipped < n && next < values.size()) {
				next++;
				skipped++;
			}
			return skipped;
		}

		public int skipBytes(int n) throws IOException {
			return (int) skip(n);
		}

		/**
		 * Counts only the bytes left in the element already decoded, not those in elements still
		 * unread.
		 */
		public int available() throws IOException {
			return pending == null ? 0 : pending.length - pendingPos;
		}

		public boolean readBoolean() throws IOException {
			return Boolean.parseBoolean(nextText("boolean"));
		}

		public byte readByte() throws IOException {
			return Byte.parseByte(nextText("byte"));
		}

		public int readUnsignedByte() throws IOException {
			return readByte() & 0xff;
		}

		public short readShort() throws IOException {
			return Short.parseShort(nextText("short"));
		}

		/**
		 * The mask gives the unsigned value, so a stored -1 reads as 65535.
		 */
		public int readUnsignedShort() throws IOException {
			return readShort() & 0xffff;
		}

		public char readChar() throws IOException {
			String text = nextElement("char").getTextContent();
			return text.isEmpty() ? '\0' : text.charAt(0);
		}

		public int readInt() throws IOException {
			return Integer.parseInt(nextText("int"));
		}

		public long readLong() throws IOException {
			return Long.parseLong(nextText("long"));
		}

		public float readFloat() throws IOException {
			return Float.parseFloat(nextText("float"));
		}

		public double readDouble() throws IOException {
			return Double.parseDouble(nextText("double"));
		}

		public String readLine() throws IOException {
			return readUTF();
		}

		/**
		 * Unlike the numeric reads, the text is not trimmed, so the string comes back exactly as
		 * written.
		 */
		public String readUTF() throws IOException {
			return nextElement("string").getTextContent();
		}

		public void close() throws IOException {
		}
	}
}
