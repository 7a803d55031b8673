// Stand-in for ML Kit barcode (bundled protobuf-lite runtime): GeneratedMessageLite.
// h registers a default instance, d makes a builder, m is the generated dynamic method
// (1/2 memoized isInitialized, 3 message info, 4 new instance, 5 new builder, 6 default instance).
// toByteArray/parseFrom write and read the message's own fields (the fields whose names end in
// '_', numbered from 1 in declaration order; a oneof Object field takes one number per message
// class left in the info objects after the repeated message fields took theirs) in the protobuf
// wire format.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class g0_2 {
    private static final Map<Class<?>, g0_2> defaultInstances = new ConcurrentHashMap<>();

    public static void h(Class<?> type, g0_2 defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    public abstract Object m(int method, g0_2 argument);

    public final Object d() {
        return m(5, null);
    }

    public final byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            for (Slot slot : slots(getClass())) {
                Object value = slot.field.get(this);
                writeValue(out, slot, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    @SuppressWarnings("unchecked")
    public static <T extends g0_2> T parseFrom(T defaultInstance, byte[] data) {
        g0_2 message = (g0_2) defaultInstance.m(4, null);
        List<Slot> slots = slots(message.getClass());
        int[] pos = {0};
        try {
            while (pos[0] < data.length) {
                long tag = readVarint(data, pos);
                int number = (int) (tag >>> 3);
                int wire = (int) (tag & 7);
                Slot slot = null;
                for (Slot s : slots) {
                    if (s.number == number) {
                        slot = s;
                    }
                }
                if (slot == null) {
                    // Unknown fields are dropped, so toByteArray will not write them back;
                    // protobuf-lite keeps them in the message and re-serializes them.
                    skip(data, pos, wire);
                    continue;
                }
                // The tag's wire type is not compared with the field's type, so a mismatch is
                // still read by the field's type; protobuf-lite would treat such a field as
                // unknown.
                readValue(message, slot, data, pos, wire);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return (T) message;
    }

    private static final class Slot {
        final Field field;
        final int number;
        final Class<?> messageType;

        Slot(Field field, int number, Class<?> messageType) {
            this.field = field;
            this.number = number;
            this.messageType = messageType;
            field.setAccessible(true);
        }
    }

    private static List<Slot> slots(Class<?> type) {
        // Protobuf-lite takes field numbers and types from the info string; here the info string
        // is never decoded and only the Class entries of the objects are used.
        E0_2 info = (E0_2) defaultInstances.get(type).m(3, null);
        List<Class<?>> classes = new ArrayList<>();
        if (info.objects != null) {
            for (Object o : info.objects) {
                if (o instanceof Class) {
                    classes.add((Class<?>) o);
                }
            }
        }
        List<Field> fields = new ArrayList<>();
        for (Field f : type.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && f.getName().endsWith("_")) {
                fields.add(f);
            }
        }
        int nextClass = 0;
        for (Field f : fields) {
            if (f.getType() == m0_2.class) {
                nextClass++;
            }
        }
        List<Slot> slots = new ArrayList<>();
        int number = 1;
        int listClass = 0;
        for (Field f : fields) {
            if (f.getType() == m0_2.class) {
                slots.add(new Slot(f, number++, classes.get(listClass++)));
            } else if (f.getType() == Object.class) {
                for (int i = nextClass; i < classes.size(); i++) {
                    slots.add(new Slot(f, number++, classes.get(i)));
                }
            } else {
                slots.add(new Slot(f, number++, g0_2.class.isAssignableFrom(f.getType()) ? f.getType() : null));
            }
        }
        return slots;
    }

    private static void writeValue(ByteArrayOutputStream out, Slot slot, Object value) {
        Class<?> t = slot.field.getType();
        if (t == int.class || t == boolean.class) {
            writeVarint(out, slot.number << 3);
            writeVarint(out, t == int.class ? (Integer) value : ((Boolean) value ? 1 : 0));
        } else if (t == float.class) {
            writeVarint(out, (slot.number << 3) | 5);
            writeFixed32(out, Float.floatToIntBits((Float) value));
        } else if (value instanceof String) {
            writeBytes(out, slot.number, ((String) value).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof T_2) {
            writeBytes(out, slot.number, ((T_2) value).bytes());
        } else if (value instanceof k0_2) {
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            for (Float f : (k0_2) value) {
                writeFixed32(packed, Float.floatToIntBits(f));
            }
            writeBytes(out, slot.number, packed.toByteArray());
        } else if (value instanceof m0_2) {
            for (Object item : (m0_2) value) {
                writeBytes(out, slot.number, ((g0_2) item).toByteArray());
            }
        } else if (value instanceof g0_2 && slot.messageType.isInstance(value)) {
            writeBytes(out, slot.number, ((g0_2) value).toByteArray());
        }
    }

    private static void readValue(g0_2 message, Slot slot, byte[] data, int[] pos, int wire)
            throws IllegalAccessException {
        Field f = slot.field;
        Class<?> t = f.getType();
        if (t == int.class) {
            f.setInt(message, (int) readVarint(data, pos));
        } else if (t == boolean.class) {
            f.setBoolean(message, readVarint(data, pos) != 0);
        } else if (t == float.class) {
            f.setFloat(message, Float.intBitsToFloat(readFixed32(data, pos)));
        } else {
            byte[] bytes = readBytes(data, pos);
            if (t == String.class) {
                f.set(message, new String(bytes, StandardCharsets.UTF_8));
            } else if (t == T_2.class) {
                f.set(message, new S_2(bytes));
            } else if (t == k0_2.class) {
                a0_2 floats = new a0_2(new float[bytes.length / 4], 0, true);
                int[] p = {0};
                while (p[0] < bytes.length) {
                    floats.b(Float.intBitsToFloat(readFixed32(bytes, p)));
                }
                f.set(message, floats);
            } else if (t == m0_2.class) {
                m0_2 list = (m0_2) f.get(message);
                if (!((K_2<?>) list).a) {
                    list = list.g(list.size() + 1);
                    f.set(message, list);
                }
                list.add(parseFrom(defaultInstances.get(slot.messageType), bytes));
            } else if (slot.messageType != null) {
                // A second occurrence replaces the earlier message; protobuf-lite merges the two.
                f.set(message, parseFrom(defaultInstances.get(slot.messageType), bytes));
            }
        }
    }

    private static void writeBytes(ByteArrayOutputStream out, int number, byte[] bytes) {
        writeVarint(out, (number << 3) | 2);
        writeVarint(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    private static void writeFixed32(ByteArrayOutputStream out, int value) {
        for (int i = 0; i < 4; i++) {
            out.write((value >>> (8 * i)) & 0xFF);
        }
    }

    private static long readVarint(byte[] data, int[] pos) {
        long result = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = data[pos[0]++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
    }

    private static int readFixed32(byte[] data, int[] pos) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value |= (data[pos[0]++] & 0xFF) << (8 * i);
        }
        return value;
    }

    private static byte[] readBytes(byte[] data, int[] pos) {
        int length = (int) readVarint(data, pos);
        byte[] bytes = new byte[length];
        System.arraycopy(data, pos[0], bytes, 0, length);
        pos[0] += length;
        return bytes;
    }

    private static void skip(byte[] data, int[] pos, int wire) {
        switch (wire) {
            case 0:
                readVarint(data, pos);
                break;
            case 1:
                pos[0] += 8;
                break;
            case 2:
                readBytes(data, pos);
                break;
            case 5:
                pos[0] += 4;
                break;
            default:
                throw new IllegalArgumentException("wire type " + wire);
        }
    }
}
