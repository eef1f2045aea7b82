/*
 * Builds at most once per process an optional zzci of grouped name/value entries parsed from a
 * text file, and caches it in a volatile static. zza(context) returns zzdh.zzc() unless Build.TYPE
 * equals one of two accepted values and Build.TAGS contains one of two substrings. Then it may
 * swap the context for another one obtained by reflection. It resolves a file inside a directory
 * obtained from the context and, if the file exists, parses it. Each line splits into group, name
 * and value, URI-decoded into a map of maps, and is returned as zzdh.zzd(parsed). Everything runs
 * under the class lock, and any throwable is rethrown unchecked.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;

import androidx.collection.SimpleArrayMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

import security.BaseKeySource;
import app.security.ByteTransforms;
import app.security.CertificateLoader;
import app.security.CharCursor;
import app.security.CryptoUtil;
import security.ExtraKeySource;
import security.KeyTable;
import security.LabelDecoder;
import security.MaskSource;
import app.security.Marker4;
import security.MethodNameDecoder;
import security.MixRandom;
import security.NameDecoder;
import security.PairCipher;
import security.SaltSource;
import security.SeedSource;
import security.ShiftDecoder;
import security.SplitCipher;
import security.TextCipher;
import app.security.TwisterRandom;
import app.security.UnitCodec;
import app.security.XorShiftRandom;

public final class zzcp {
   @Marker4
   @GuardedBy("")
   private static volatile zzdh zza;

   public static zzdh zza(Context context) throws ClassNotFoundException, IllegalAccessException,
         NoSuchMethodException {
      try {
         zzdh result;
         synchronized (zzcp.class) {
            result = zzcp.zza;
            if (result == null) {
               String type = Build.TYPE;
               String tags = Build.TAGS;
               // Leaving this labeled block with break detect skips the tag check and file work
               // and stores the empty result.
               detect: {
                  // If the type equals the first accepted value, the second comparison is skipped.
                  if (!type.equals(NameDecoder.decode("", (short) (BaseKeySource.nextInt() ^ 0x3010)))) {
                     short key = (short) (XorShiftRandom.nextInt() ^ 0xffffd0fd);
                     short step = (short) (XorShiftRandom.nextInt() ^ 0xffffc40e);
                     int[] decoded = new int["".length()];
                     CharCursor cursor = new CharCursor("");
                     int i = 0;
                     while (cursor.hasNext()) {
                        int codePoint = cursor.nextCodePoint();
                        UnitCodec codec = UnitCodec.forCodePoint(codePoint);
                        decoded[i] = codec.decodeUnit((i * step ^ key) + codec.unitOffset(codePoint));
                        i++;
                     }

                     // Type matches neither accepted value, so the result is empty.
                     if (!type.equals(new String(decoded, 0, i))) {
                        result = zzdh.zzc();
                        break detect;
                     }
                  }

                  // Tags must contain either substring; otherwise the else branch stores an empty
                  // result.
                  if (tags.contains(LabelDecoder.decode("", (short) (SeedSource.nextInt() ^ 0xffffcb5f)))
                        || tags.contains(ShiftDecoder.decode("", (short) (MaskSource.nextInt() ^ 0x27ba)))) {
                     // Only when zzcc.zzb() is true, a boolean read by reflection from context
                     // decides the context: if it is false, context is replaced by one returned
                     // from a second reflective call, and that one is used for the rest.
                     if (zzcc.zzb()) {
                        Class<?> contextClass = Class.forName(TextCipher.decode("",
                              (short) (XorShiftRandom.nextInt() ^ 0xffffe0f6), (short) (XorShiftRandom.nextInt() ^ 0xffff9204)));
                        Class[] parameterTypes = new Class[0];
                        Object[] arguments = new Object[0];
                        Method method = contextClass.getMethod(MethodNameDecoder.decode("",
                              (short) (SaltSource.nextInt() ^ 0x4263), (short) (SaltSource.nextInt() ^ 0x4557)), parameterTypes);
                        Object flag;
                        try {
                           method.setAccessible(true);
                           flag = method.invoke(context, arguments);
                        } catch (InvocationTargetException e) {
                           throw e.getCause();
                        }

                        if (!(Boolean) flag) {
                           Class<?> otherClass = Class.forName(ShiftDecoder.decodeShifted("",
                                 (short) (XorShiftRandom.nextInt() ^ 0xffff9e59)));
                           Class[] otherParameterTypes = new Class[0];
                           Object[] otherArguments = new Object[0];
                           short key = (short) (BaseKeySource.nextInt() ^ 0x49e5);
                           int[] decoded = new int["".length()];
                           CharCursor cursor = new CharCursor("");
                           int i = 0;
                           while (cursor.hasNext()) {
                              int codePoint = cursor.nextCodePoint();
                              UnitCodec codec = UnitCodec.forCodePoint(codePoint);
                              decoded[i] = codec.decodeUnit(codec.unitOffset(codePoint) - (key ^ i));
                              i++;
                           }

                           Method contextMethod = otherClass.getMethod(new String(decoded, 0, i), otherParameterTypes);
                           Object otherContext;
                           try {
                              contextMethod.setAccessible(true);
                              otherContext = contextMethod.invoke(context, otherArguments);
                           } catch (InvocationTargetException e) {
                              throw e.getCause();
                           }

                           context = (Context) otherContext;
                        }
                     }

                     // File lookup and parsing need disk reads and writes. The policy saved here
                     // is restored in finally, even on exceptions.
                     StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                     try {
                        StrictMode.allowThreadDiskWrites();
                        File overrideFile = null;
                        try {
                           String directoryName = CertificateLoader.decodeText("",
                                 (short) (SeedSource.nextInt() ^ 0xffffc8f0));
                           Class<?> contextClass = Class.forName(PairCipher.decode("",
                                 (short) (XorShiftRandom.nextInt() ^ 0xffffdd74),
                                 (short) (XorShiftRandom.nextInt() ^ 0xffffb359)));
                           Class[] parameterTypes = {Class.forName(NameDecoder.decodeKeyed("",
                                 (short) (XorShiftRandom.nextInt() ^ 0xffffc47b),
                                 (short) (XorShiftRandom.nextInt() ^ 0xffffa2d2))), int.class};
                           // The directory method is called with a name and the int 0.
                           Object[] arguments = {directoryName, 0};
                           Method method = contextClass.getMethod(PairCipher.decodeShifted("",
                                 (short) (TwisterRandom.nextInt() ^ 0xffffe8be),
                                 (short) (TwisterRandom.nextInt() ^ 0xffffe2ce)), parameterTypes);
                           Object directory;
                           try {
                              method.setAccessible(true);
                              directory = method.invoke(context, arguments);
                           } catch (InvocationTargetException e) {
                              throw e.getCause();
                           }

                           String fileName = ByteTransforms.decodeWithKey("",
                                 (short) (MixRandom.nextInt() ^ 0xffffc1a1),
                                 (short) (MixRandom.nextInt() ^ 0xffffd422));
                           overrideFile = new File((File) directory, fileName);
                        } catch (RuntimeException e) {
                           short key = (short) (BaseKeySource.nextInt() ^ 0x5c74);
                           int[] decoded = new int["".length()];
                           CharCursor cursor = new CharCursor("");
                           int i = 0;
                           while (cursor.hasNext()) {
                              int codePoint = cursor.nextCodePoint();
                              UnitCodec codec = UnitCodec.forCodePoint(codePoint);
                              decoded[i] = codec.decodeUnit(codec.unitOffset(codePoint) - (KeyTable.keys[i % KeyTable.keys.length] ^ key + i));
                              i++;
                           }

                           new String(decoded, 0, i);
                           CryptoUtil.decodeChars("", (short) (BaseKeySource.nextInt() ^ 0x3ad9));
                        }

                        zzdh fileOption;
                        // Only an existing file yields a present option.
                        if (overrideFile != null && overrideFile.exists()) {
                           fileOption = zzdh.zzd(overrideFile);
                        } else {
                           fileOption = zzdh.zzc();
                        }

                        // With no file, the result is empty; otherwise the file is read.
                        if (!fileOption.zzb()) {
                           result = zzdh.zzc();
                        } else {
                           File file = (File) fileOption.zza();
                           BufferedReader reader;
                           try {
                              FileInputStream stream = new FileInputStream(file);
                              InputStreamReader streamReader = new InputStreamReader(stream);
                              reader = new BufferedReader(streamReader);
                           } catch (IOException e) {
                              // Failure to open is rethrown unchecked.
                              throw new RuntimeException(e);
                           }

                           zzci parsed;
                           try {
                              // Each line holds three fields; the values are grouped by the first one.
                              SimpleArrayMap map = new SimpleArrayMap<>();
                              Map decodedValues = new HashMap<>();
                              while (true) {
                                 String line = reader.readLine();
                                 if (line == null) {
                                    break;
                                 }

                                 // Limit 3 keeps any later separators inside the third field, so a
                                 // line a<sep>b<sep>c<sep>d gives value c<sep>d. Lines with fewer
                                 // than three fields are skipped.
                                 String[] parts = line.split(ByteTransforms.decodeString("", (short) (ExtraKeySource.nextInt() ^ 0x5106)), 3);
                                 if (parts.length != 3) {
                                    String prefix = SplitCipher.decode("", (short) (SaltSource.nextInt() ^ 0x62ec),
                                          (short) (SaltSource.nextInt() ^ 0x110b));
                                    CryptoUtil.decodeCodePoints("", (short) (SeedSource.nextInt() ^ 0xffff998d));
                                    String message = prefix + line;
                                    continue;
                                 }

                                 String group = new String(parts[0]);
                                 String name = Uri.decode(new String(parts[1]));
                                 // decodedValues caches decoded strings by raw text, so repeated
                                 // raw values are decoded once.
                                 String value = (String) decodedValues.get(parts[2]);
                                 if (value == null) {
                                    String rawValue = new String(parts[2]);
                                    value = Uri.decode(rawValue);
                                    // Cached only if the decoded string is under 1024 chars or is
                                    // the same object as the raw string. A 2000-char value that
                                    // decodes to a new string is decoded again each time it
                                    // appears.
                                    if (value.length() < 1024 || value == rawValue) {
                                       decodedValues.put(rawValue, value);
                                    }
                                 }

                                 // A group's inner map is created on first use. A repeated name in
                                 // the same group keeps the last line's value.
                                 if (!map.containsKey(group)) {
                                    map.put(group, new SimpleArrayMap<>());
                                 }

                                 ((SimpleArrayMap) map.get(group)).put(name, value);
                              }

                              String path = file.toString();
                              Class<?> contextClass = Class.forName(NameDecoder.decode("",
                                    (short) (SaltSource.nextInt() ^ 0x4ccb)));
                              Class[] parameterTypes = new Class[0];
                              Object[] arguments = new Object[0];
                              Method method = contextClass.getMethod(TextCipher.decodeMixed("",
                                    (short) (ExtraKeySource.nextInt() ^ 0x65c7), (short) (ExtraKeySource.nextInt() ^ 0x2083)), parameterTypes);
                              Object contextValue;
                              try {
                                 method.setAccessible(true);
                                 contextValue = method.invoke(context, arguments);
                              } catch (InvocationTargetException e) {
                                 throw e.getCause();
                              }

                              String contextText = (String) contextValue;
                              StringBuilder builder = new StringBuilder()
                                    .append(LabelDecoder.decode("", (short) (TwisterRandom.nextInt() ^ 0xffffd981)))
                                    .append(path);
                              short key = (short) (SeedSource.nextInt() ^ 0xffffb8f1);
                              int[] decoded = new int["".length()];
                              CharCursor cursor = new CharCursor("");
                              int i = 0;
                              while (cursor.hasNext()) {
                                 int codePoint = cursor.nextCodePoint();
                                 UnitCodec codec = UnitCodec.forCodePoint(codePoint);
                                 decoded[i] = codec.decodeUnit((key ^ i) + codec.unitOffset(codePoint));
                                 i++;
                              }

                              StringBuilder logBuilder = builder.append(new String(decoded, 0, i)).append(contextText);
                              TextCipher.decode("", (short) (BaseKeySource.nextInt() ^ 0x1f74),
                                    (short) (BaseKeySource.nextInt() ^ 0x33a0));
                              logBuilder.toString();
                              // The completed map of groups is wrapped in zzci.
                              parsed = new zzci(map);
                           } catch (Throwable e) {
                              try {
                                 reader.close();
                              } catch (Throwable closeError) {
                                 try {
                                    Class<Throwable> throwableClass = Throwable.class;
                                    Object[] suppressedArguments = {closeError};
                                    Class[] suppressedTypes = {Throwable.class};
                                    throwableClass.getDeclaredMethod(MethodNameDecoder.decode("",
                                          (short) (MaskSource.nextInt() ^ 0x285d), (short) (MaskSource.nextInt() ^ 0x6bd9)), suppressedTypes)
                                          .invoke(e, suppressedArguments);
                                 } catch (Exception ignored) {
                                 }
                              }

                              if (e instanceof IOException) {
                                 throw new RuntimeException(e);
                              }

                              throw e;
                           }

                           // Normal path closes the reader; a close failure is rethrown unchecked.
                           try {
                              reader.close();
                           } catch (IOException e) {
                              throw new RuntimeException(e);
                           }

                           result = zzdh.zzd(parsed);
                        }
                     } finally {
                        StrictMode.setThreadPolicy(policy);
                     }
                  } else {
                     result = zzdh.zzc();
                  }
               }

               // Stored even when empty, so later calls never redo the checks or the file read.
               zzcp.zza = result;
            }
         }

         return result;
      } catch (Throwable thrown) {
         // Throwables from reflection, including checked ones, leave without being declared.
         throw rethrow(thrown);
      }
   }

   /**
    * Holds only static members; never instantiated.
    */
   private zzcp() {
   }

   // Throws any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
