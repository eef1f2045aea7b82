/*
 * Reads an XML attribute value and, when it starts with a decoded prefix and externalResource is
 * set, resolves the rest of it as a resource name in the context's package. Two no-argument
 * context methods are called by reflection: one returns a String, the other a Resources object.
 * The String, a separator and the remainder form one name, which is passed to Resources.getValue.
 * Every reflective call unwraps InvocationTargetException and rethrows its cause. Messages built
 * on the failure paths are thrown away, so a missing resource, a non-string resource or a missing
 * required attribute all return normally.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import decoding.CharDecoder;
import decoding.CodePointIterator;
import decoding.KeySource;
import decoding.KeyTable;
import decoding.MaskSource;
import decoding.OffsetSource;
import decoding.SaltSource;
import decoding.SeedSource;
import decoding.ShiftSource;
import decoding.StringMixer;
import decoding.StringRotator;
import decoding.StringShifter;
import decoding.StringUnmasker;
import decoding.StringUnscrambler;

@KeepForSdk
public class ViewUtils {
    /**
     * No instances are made; the class offers only its static method.
     */
    private ViewUtils() {
    }

    /**
     * Returns the raw attribute, the text of the resolved resource, or null. When externalResource
     * is false, a prefixed value comes back untouched.
     */
    @Nullable
    @KeepForSdk
    public static String getXmlAttributeString(@NonNull String namespace, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attributes, boolean externalResource, boolean required, @NonNull String tag) throws Throwable {
        // A null AttributeSet counts as an absent attribute, so only the required check runs after
        // it.
        String value = attributes == null ? null : attributes.getAttributeValue(namespace, name);
        if (value != null) {
            // Both shorts come from one seed XORed with different constants. The loop then
            // subtracts seed plus index and adds offset for each code point, so each position gets
            // its own shift.
            short prefixSeed = (short) (SeedSource.seed() ^ 0x35b0);
            short prefixOffset = (short) (SeedSource.seed() ^ 0x3fd5);
            int[] prefixChars = new int["".length()];
            CodePointIterator prefixIterator = new CodePointIterator("");
            int prefixLength = 0;
            while (prefixIterator.hasNext()) {
                int codePoint = prefixIterator.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                prefixChars[prefixLength] = decoder.fromValue(decoder.toValue(codePoint) - (prefixSeed + prefixLength) + prefixOffset);
                prefixLength++;
            }
            // Both conditions must hold; a matching prefix alone changes nothing.
            if (value.startsWith(new String(prefixChars, 0, prefixLength)) && externalResource) {
                // Keeps characters from index 8 on: a 10-character value keeps its last 2, and
                // fewer than 8 characters would throw StringIndexOutOfBoundsException.
                String resourceName = value.substring(8);
                // Reads the package name of the context reflectively.
                Class<?> contextClass = Class.forName(StringShifter.decode("", (short) (MaskSource.seed() ^ 0xffffc9ef), (short) (MaskSource.seed() ^ 0xffffeac2)));
                // Because + binds tighter than ^, each code point loses keys[i % keys.length] ^ (i
                // * step + seed), with the key table cycling by index.
                short nameSeed = (short) (OffsetSource.seed() ^ 0xffffc892);
                short nameStep = (short) (OffsetSource.seed() ^ 0xffffec0c);
                int[] nameChars = new int["".length()];
                CodePointIterator nameIterator = new CodePointIterator("");
                int nameLength = 0;
                while (nameIterator.hasNext()) {
                    int codePoint = nameIterator.next();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    nameChars[nameLength] = decoder.fromValue(decoder.toValue(codePoint) - (KeyTable.keys[nameLength % KeyTable.keys.length] ^ nameLength * nameStep + nameSeed));
                    nameLength++;
                }
                // getMethod finds only public no-argument methods; a missing name throws
                // NoSuchMethodException, which escapes because the method declares Throwable.
                Method packageNameMethod = contextClass.getMethod(new String(nameChars, 0, nameLength), new Class[0]);
                Object packageNameResult;
                try {
                    packageNameMethod.setAccessible(true);
                    packageNameResult = packageNameMethod.invoke(context, new Object[0]);
                } catch (InvocationTargetException e) {
                    // Rethrowing the cause makes an exception from the invoked method propagate as
                    // itself rather than wrapped.
                    throw e.getCause();
                }
                String packageName = (String) packageNameResult;
                // Starts with a null string field; if getValue throws, it stays that way and the
                // raw value is kept below.
                TypedValue typedValue = new TypedValue();
                String contextClassName = StringMixer.decode("", (short) (SeedSource.seed() ^ 0x175e), (short) (SeedSource.seed() ^ 0x518b));
                try {
                    // Only Resources.NotFoundException is caught here; reflection failures inside
                    // this block propagate.
                    Class<?> contextType = Class.forName(contextClassName);
                    short resourcesSeed = (short) (ShiftSource.seed() ^ 0x314a);
                    int[] resourcesChars = new int["".length()];
                    CodePointIterator resourcesIterator = new CodePointIterator("");
                    int resourcesLength = 0;
                    while (resourcesIterator.hasNext()) {
                        int codePoint = resourcesIterator.next();
                        CharDecoder decoder = CharDecoder.of(codePoint);
                        // The shift is keys[i % keys.length] ^ (seed + i), since the addition
                        // happens before the XOR.
                        resourcesChars[resourcesLength] = decoder.fromValue(decoder.toValue(codePoint) - (KeyTable.keys[resourcesLength % KeyTable.keys.length] ^ resourcesSeed + resourcesLength));
                        resourcesLength++;
                    }
                    Method resourcesMethod = contextType.getMethod(new String(resourcesChars, 0, resourcesLength), new Class[0]);
                    Object resourcesResult;
                    try {
                        resourcesMethod.setAccessible(true);
                        resourcesResult = resourcesMethod.invoke(context, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    Resources resources = (Resources) resourcesResult;
                    // The joined text is the qualified name passed to getValue, and resolveRefs
                    // true follows references to their final value.
                    StringBuilder resourceId = new StringBuilder().append(packageName);
                    String separator = StringRotator.decode("", (short) (SeedSource.seed() ^ 0x7685));
                    resources.getValue(resourceId.append(separator).append(resourceName).toString(), typedValue, true);
                } catch (Resources.NotFoundException e) {
                    // The message for a missing resource is built but not used.
                    StringBuilder builder = new StringBuilder()
                            .append(StringMixer.reveal("", (short) (SaltSource.seed() ^ 0x49ce)))
                            .append(name);
                    short messageSeed = (short) (ShiftSource.seed() ^ 0x15de);
                    short messageOffset = (short) (ShiftSource.seed() ^ 0xf74);
                    int[] messageChars = new int["".length()];
                    CodePointIterator messageIterator = new CodePointIterator("");
                    int messageLength = 0;
                    while (messageIterator.hasNext()) {
                        int codePoint = messageIterator.next();
                        CharDecoder decoder = CharDecoder.of(codePoint);
                        // Here each code point loses seed plus index and then offset.
                        messageChars[messageLength] = decoder.fromValue(decoder.toValue(codePoint) - (messageSeed + messageLength) - messageOffset);
                        messageLength++;
                    }
                    builder.append(new String(messageChars, 0, messageLength)).append(value).toString();
                }
                // Only string resources fill typedValue.string; other types leave it null, so the
                // attribute's raw text is returned.
                CharSequence string = typedValue.string;
                if (string != null) {
                    value = string.toString();
                } else {
                    // The message for a resource that is not a string is built but not used.
                    String typedValueText = typedValue.toString();
                    StringBuilder builder = new StringBuilder()
                            .append(StringRotator.reveal("", (short) (KeySource.seed() ^ 0x179d)))
                            .append(name);
                    short typeSeed = (short) (KeySource.seed() ^ 0x52c4);
                    int[] typeChars = new int["".length()];
                    CodePointIterator typeIterator = new CodePointIterator("");
                    int typeLength = 0;
                    while (typeIterator.hasNext()) {
                        int codePoint = typeIterator.next();
                        CharDecoder decoder = CharDecoder.of(codePoint);
                        // The shift is the seed counted twice plus the index.
                        typeChars[typeLength] = decoder.fromValue(decoder.toValue(codePoint) - (typeSeed + typeSeed + typeLength));
                        typeLength++;
                    }
                    builder.append(new String(typeChars, 0, typeLength)).append(typedValueText).toString();
                }
            }
        }
        // A missing required attribute does not throw; null is returned.
        if (required && value == null) {
            // The message for a missing required attribute is built but not used.
            String message = StringUnmasker.decode("", (short) (ShiftSource.seed() ^ 0x30f2), (short) (ShiftSource.seed() ^ 0x279f)) + name
                    + StringUnscrambler.decode("", (short) (OffsetSource.seed() ^ 0xffffd2ab));
        }
        return value;
    }
}
