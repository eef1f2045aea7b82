package app.security;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Payload2 {
    public long sequence;
    public Codec codec;
    public byte[] data;

    public Payload2(long sequence, long seed, byte[] data) throws Throwable {
        // fields are assigned reflectively through decoded class and field names
        int classKey = IntSource.value() ^ (0x22de4e7d ^ 0x26f563f1);
        String className = CryptoUtil.decodeChars("!_6(\u000f", (short) (KeySource.value() ^ classKey));
        String fieldName = ByteTransforms.decodeString("\f\u0017", (short) (XorshiftRandom.nextInt2() ^ (0x4e5ffa59 ^ 0x2d1099ae ^ 0x9cb0881c)));
        Long boxedSequence = sequence;
        try {
            Class<?> target = Class.forName(className);
            Field field;
            if (1 != 0) {
                field = target.getField(fieldName);
            } else {
                field = target.getDeclaredField(fieldName);
            }
            field.setAccessible(true);
            field.set(this, boxedSequence);
        } catch (Throwable e) {
        }
        int firstKey = 0x9e5f05 ^ 0x5233c6bd ^ 0x52adc3f3;
        int secondKey = 0x2d5cfed5 ^ 0x2d5cad0b;
        Class<?> factoryClass = Class.forName(DeviceUtils.decodeString("\nx@kV", (short) (SaltSource.value() ^ firstKey), (short) (SaltSource.value() ^ secondKey)));
        Class[] parameterTypes = {long.class};
        Object[] arguments = {seed};
        Method factory = factoryClass.getDeclaredMethod(CryptoUtil.decodeWords("\u0004\u000f", (short) (KeySource.value() ^ (0x3883a111 ^ 0x3883feda))),
                parameterTypes);
        Object result;
        try {
            factory.setAccessible(true);
            result = factory.invoke(null, arguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        Codec created = (Codec) result;
        String codecClassName = AppUtils.decodeString("p_'sk", (short) (KeySourceF.value() ^ (0x6b0271f7 ^ 0xcaeb784 ^ 0x98532a72)));
        String codecFieldName = ReflectUtils.decodeXorString("+b", (short) (SeedRandom.nextInt() ^ (0x6876f6b4 ^ 0x9789709a)),
                (short) (SeedRandom.nextInt() ^ (0x1c57127a ^ 0x4fd041aa ^ 0xac78ccb1)));
        try {
            Class<?> target = Class.forName(codecClassName);
            Field field;
            if (1 != 0) {
                field = target.getField(codecFieldName);
            } else {
                field = target.getDeclaredField(codecFieldName);
            }
            field.setAccessible(true);
            field.set(this, created);
        } catch (Throwable e) {
        }
        int dataKey = 0x75990d77 ^ 0x67b37388 ^ 0xedd5be31;
        String dataClassName = ByteUtils2.decodeAdd("M<\u0004PH", (short) (XorshiftRandom.nextInt2() ^ dataKey));
        String dataFieldName = CryptoUtils.decodeStringXor("\t\u0013", (short) (SaltSource.value() ^ (0x4f6f0209 ^ 0x4f6f3eb5)));
        try {
            Class<?> target = Class.forName(dataClassName);
            Field field;
            if (1 != 0) {
                field = target.getField(dataFieldName);
            } else {
                field = target.getDeclaredField(dataFieldName);
            }
            field.setAccessible(true);
            field.set(this, data);
        } catch (Throwable e) {
        }
    }
}
