/*
 * Serializes a list of measurements and a list of count holders into one byte array, using
 * classes, fields and methods that are looked up by name at runtime instead of being referenced
 * directly. buildPayload creates a PacketWriter, reads a time stamp from the first measurement,
 * and turns it into a non-negative offset from a static base value. It then invokes a static
 * method with writeRecord's parameter shape once, one with writeEntry's shape per measurement, and
 * one with writeSection's shape per holder, all writing into that same PacketWriter, and returns
 * its bytes. The static initializer runs once, before any of this, and stores values from runtime
 * getters and the system clock into static fields found by name. Every step that writes or reads
 * by reflection rethrows the real cause, so a failure ends the whole call instead of producing a
 * partial result.
 */
package app.security;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

/**
 * All shown members are static and no constructor is declared, so the class is used only through
 * its static methods and its static initializer.
 */
public class ArchiveWriter {

   private static final int intBytes = 4;
   private static final int longBytes = 4;
   private static int count;
   private static int index;
   private static final byte[] payloadBuffer = null;
   private static final long timestampBase = 0L;
   private static final long offsetBase = 0L;
   private static int counter;


   /**
    * Returns null for an empty state list, otherwise the finished byte array; a null list or null
    * element fails on first use. The record is written first, then one entry per state in list
    * order, then one section per holder in list order, so reordering the loops changes the byte
    * layout.
    */
   public static byte[] buildPayload(List<Measurements> states, List<CountHolder> sections, byte[] payload) throws IOException {
      try {
         // An empty list gives null rather than an empty array, so callers must test for null
         // before using the result.
         if(states.isEmpty()) {
            return null;
         } else {
            // The two int values are combined with ThetaKey.key() and then cast to short, which
            // keeps only their low 16 bits; the loop below uses them as a per-position key and
            // step.
            int outputKeySource = DeltaKey.key() ^ 0xa010ce43;
            int outputStepSource = ZetaKey.key() ^ (0x791a4d4d ^ 0xe8a1f22b);
            short outputKey = (short) (ThetaKey.key() ^ outputKeySource);
            short outputStep = (short) (ThetaKey.key() ^ outputStepSource);
            // The code array is sized from the length of the source string, and the loop adds one
            // code per cursor step, so the cursor must yield at most that many values or the store
            // overflows the array.
            int[] outputCodes = new int["".length()];
            CharCursor outputCursor = new CharCursor("");
            int outputLength = 0;
            while (outputCursor.hasNext()) {
               int codePoint = outputCursor.next();
               CharCodec codec = CharCodec.of(codePoint);
               // Each code is built from the codec's value plus (position * step) XOR key; the
               // precedence is multiply first, then XOR, then add, so the position changes the
               // added amount at every step.
               outputCodes[outputLength] = codec.fromValue((outputLength * outputStep ^ outputKey) + codec.toValue(codePoint));
               outputLength++;
            }
            Class<?> outputClass = Class.forName(new String(outputCodes, 0, outputLength));
            Class[] constructorTypes = new Class[0];
            Object[] constructorArgs = new Object[0];
            // getConstructor only finds a public constructor, and the empty type array means the
            // resolved class must have a public no-argument constructor.
            Constructor<?> constructor = outputClass.getConstructor(constructorTypes);
            Object created;
            try {
               constructor.setAccessible(true);
               created = constructor.newInstance(constructorArgs);
            } catch (InvocationTargetException e) {
               // Unwrapping InvocationTargetException makes a constructor failure surface as its
               // own exception type rather than as the reflection wrapper.
               throw e.getCause();
            }
            // If the resolved class is not a PacketWriter, this cast throws ClassCastException,
            // which the outer catch rethrows unchanged.
            PacketWriter output = (PacketWriter) created;
            // get(0) is safe here because the empty case has already returned.
            Measurements first = states.get(0);
            short stampClassKey = (short) (DeltaKey.key() ^ (0x3c50d91 ^ 0x3c575f9));
            int[] stampClassCodes = new int["".length()];
            CharCursor stampClassCursor = new CharCursor("");
            int stampClassLength = 0;
            while (stampClassCursor.hasNext()) {
               int codePoint = stampClassCursor.next();
               CharCodec codec = CharCodec.of(codePoint);
               // Here the per-position amount is subtracted: each code is the codec value minus
               // (key + position).
               stampClassCodes[stampClassLength] = codec.fromValue(codec.toValue(codePoint) - (stampClassKey + stampClassLength));
               stampClassLength++;
            }
            String stampClassName = new String(stampClassCodes, 0, stampClassLength);
            short stampFieldKey = (short) (EtaKey.key() ^ (0x59270162 ^ 0xa6d887e4));
            int[] stampFieldCodes = new int["".length()];
            CharCursor stampFieldCursor = new CharCursor("");
            int stampFieldLength = 0;
            while (stampFieldCursor.hasNext()) {
               int codePoint = stampFieldCursor.next();
               CharCodec codec = CharCodec.of(codePoint);
               stampFieldCodes[stampFieldLength] = codec.fromValue((stampFieldKey ^ stampFieldLength) + codec.toValue(codePoint));
               stampFieldLength++;
            }
            String stampFieldName = new String(stampFieldCodes, 0, stampFieldLength);
            Object firstStamp = null;
            try {
               Class<?> target = Class.forName(stampClassName);
               Field field;
               // The condition is a constant, so only getField runs; it finds public fields,
               // including inherited ones, while the other branch would only see fields declared
               // on that exact class.
               if (1 != 0) {
                  field = target.getField(stampFieldName);
               } else {
                  field = target.getDeclaredField(stampFieldName);
               }
               field.setAccessible(true);
               // The field is read from the first measurement instance, so it is an instance
               // field; a read failure is swallowed and leaves firstStamp null.
               firstStamp = field.get(first);
            } catch (Throwable e) {
               // an unreadable field leaves the value unset
            }
            // Unboxing a null stamp throws NullPointerException, so an unreadable field still ends
            // the call, only as a different exception type.
            long firstTime = (Long) firstStamp;
            String baseClassName = MuDecoder.decodeAlternate("", (short) (BetaKey.key() ^ (0x7f31df55 ^ 0x57b42d46 ^ 0x2885e5bf)),
                  (short) (BetaKey.key() ^ (0x46ff9856 ^ 0x35ebd18 ^ 0x45a146b3)));
            String baseFieldName = XiDecoder.decode("", (short) (DeltaKey.key() ^ (0x7851b960 ^ 0x7851efea)),
                  (short) (DeltaKey.key() ^ (0x66791aa7 ^ 0x28f2bcde ^ 0x4e8b8097)));
            Object base = null;
            try {
               Class<?> target = Class.forName(baseClassName);
               Field field;
               if (0 != 0) {
                  field = target.getField(baseFieldName);
               } else {
                  field = target.getDeclaredField(baseFieldName);
               }
               field.setAccessible(true);
               // Passing null to get reads a static field; the constant false condition above
               // means getDeclaredField is always used for this lookup.
               base = field.get(null);
            } catch (Throwable e) {
               // an unreadable field leaves the value unset
            }
            // Example: a first time of 1500 and a base of 1000 give an offset of 500; a first time
            // of 900 gives -100, which the check below clamps to 0.
            long offset = firstTime - (Long) base;
            if(offset < 0L) {
               offset = 0L;
            }

            // Both sizes are taken once before the loops and written into the record, so they must
            // match the number of entries and sections written after it.
            int stateCount = states.size();
            int sectionCount = sections.size();
            short recordClassKey = (short) (AlphaKey.key() ^ (0x14f9995e ^ 0xeb061882));
            int[] recordClassCodes = new int["".length()];
            CharCursor recordClassCursor = new CharCursor("");
            int recordClassLength = 0;
            while (recordClassCursor.hasNext()) {
               int codePoint = recordClassCursor.next();
               CharCodec codec = CharCodec.of(codePoint);
               recordClassCodes[recordClassLength] = codec.fromValue(recordClassKey + recordClassLength + codec.toValue(codePoint));
               recordClassLength++;
            }
            Class<?> recordClass = Class.forName(new String(recordClassCodes, 0, recordClassLength));
            // The five parameter types, byte[], long, int, int and a fifth class, match
            // writeRecord's signature in shape, and getDeclaredMethod requires an exact match of
            // all five.
            Class[] recordTypes = new Class[]{byte[].class, Long.TYPE, Integer.TYPE, Integer.TYPE, Class.forName(PiDecoder.decode("",
                  (short) (AlphaKey.key() ^ (0x2f5943a0 ^ 0x6091fb69 ^ 0xb0373fce))))};
            // The argument order must mirror the type array: payload, offset, state count, section
            // count, then the shared PacketWriter.
            Object[] recordArgs = new Object[]{payload, Long.valueOf(offset), Integer.valueOf(stateCount), Integer.valueOf(sectionCount), output};
            Method recordWriter = recordClass.getDeclaredMethod(IotaDecoder.decodeAlternate("", (short) (ZetaKey.key() ^ (0x35a67aa6 ^ 0x35a61427))),
                  recordTypes);

            try {
               recordWriter.setAccessible(true);
               // A null target means the method is invoked as static; setAccessible lets private
               // or non-public methods found by getDeclaredMethod be called.
               recordWriter.invoke(null, recordArgs);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }

            Iterator<Measurements> stateIterator = states.iterator();

            while(stateIterator.hasNext()) {
               Measurements state = stateIterator.next();
               // The class and field names are rebuilt on every loop pass, so per-state cost
               // includes these lookups and not only the write.
               String entryStampClassName = RhoDecoder.decode("", (short) (EpsilonKey.key() ^ (0xedbc14f ^ 0x19008909 ^ 0xe824f21c)),
                     (short) (EpsilonKey.key() ^ (0x3493d8e2 ^ 0x6d55dfe2 ^ 0xa6399ffc)));
               String entryStampFieldName = NuDecoder.decodeAlternate("", (short) (ThetaKey.key() ^ (0x28a2c6ef ^ 0x5a25a5f4 ^ 0x8d78ffaa)),
                     (short) (ThetaKey.key() ^ (0x6f183e9a ^ 0x90e7a1dd)));
               Object entryStamp = null;
               try {
                  Class<?> target = Class.forName(entryStampClassName);
                  Field field;
                  if (1 != 0) {
                     field = target.getField(entryStampFieldName);
                  } else {
                     field = target.getDeclaredField(entryStampFieldName);
                  }
                  field.setAccessible(true);
                  // The stamp is read from the current state instance through a public field
                  // lookup, like the first state's stamp above.
                  entryStamp = field.get(state);
               } catch (Throwable e) {
                  // an unreadable field leaves the value unset
               }
               // A missing or non-Long stamp ends the whole call here, so no later state is
               // written.
               long entryTime = (Long) entryStamp;
               String entryBaseClassName = RhoDecoder.decodeAlternate("", (short) (EtaKey.key() ^ (0x76baf226 ^ 0x6314aaae ^ 0xea51db24)),
                     (short) (EtaKey.key() ^ (0x14234b99 ^ 0x178b2e83 ^ 0xfc57e22c)));
               String entryBaseFieldName = SigmaDecoder.decode("", (short) (EpsilonKey.key() ^ (0x1a075674 ^ 0x42d8d9e0 ^ 0xa72010ad)),
                     (short) (EpsilonKey.key() ^ (0x14624949 ^ 0xeb9dd9d6)));
               Object entryBase = null;
               try {
                  Class<?> target = Class.forName(entryBaseClassName);
                  Field field;
                  if (0 != 0) {
                     field = target.getField(entryBaseFieldName);
                  } else {
                     field = target.getDeclaredField(entryBaseFieldName);
                  }
                  field.setAccessible(true);
                  entryBase = field.get(null);
               } catch (Throwable e) {
                  // an unreadable field leaves the value unset
               }
               // The entry offset is relative to the first state: with base 1000 and offset 500,
               // an entry time of 1800 gives 1800 - 1000 - 500 = 300; an entry time of 1400 gives
               // -100, clamped to 0, so the first state itself always yields 0 when the base is
               // unchanged.
               long entryOffset = entryTime - (Long) entryBase - offset;
               if(entryOffset < 0L) {
                  entryOffset = 0L;
               }
               int entryClassKey = 0x27190e7f ^ 0x51d56e84 ^ 0x8933ceb1;
               Class<?> entryClass = Class.forName(IotaDecoder.decode("", (short) (EpsilonKey.key() ^ entryClassKey)));
               // Three parameter types, a class, long and a class, match writeEntry's shape; the
               // PacketWriter goes last so every entry lands in the same buffer.
               Class[] entryTypes = new Class[]{Class.forName(KappaDecoder.decode("", (short) (BetaKey.key() ^ (0x32d7ba43 ^ 0x57363c50 ^ 0x65e1c38b)))),
                     Long.TYPE, Class.forName(SigmaDecoder.decodeAlternate("", (short) (ZetaKey.key() ^ (0x6a228aa4 ^ 0x53ee6277 ^ 0x39ccf116))))};
               Object[] entryArgs = new Object[]{state, Long.valueOf(entryOffset), output};
               Method entryWriter = entryClass.getDeclaredMethod(LambdaDecoder.decode("", (short) (AlphaKey.key() ^ (0x3e95993f ^ 0xc16a0c24)),
                     (short) (AlphaKey.key() ^ (0x2c17d124 ^ 0x35128bcd ^ 0xe6fabc36))), entryTypes);

               try {
                  entryWriter.setAccessible(true);
                  // Each entry is written by a static call; an exception from it is unwrapped and
                  // aborts the remaining states and all sections.
                  entryWriter.invoke(null, entryArgs);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
            }

            Iterator<CountHolder> sectionIterator = sections.iterator();

            // Sections are written only after every state, in iterator order; an empty holder list
            // simply writes none.
            while(sectionIterator.hasNext()) {
               CountHolder section = sectionIterator.next();
               Class<?> sectionClass = Class.forName(KappaDecoder.decodeAlternate("",
                     (short) (EtaKey.key() ^ (0x4ff2785b ^ 0x60b9b0e2 ^ 0xd0b45e32))));
               // Two parameter types are filled, the holder type and the writer type, matching
               // writeSection's shape.
               Class[] sectionTypes = new Class[2];
               sectionTypes[0] = Class.forName(NuDecoder.decode("", (short) (ZetaKey.key() ^ (0x4a1aa7ad ^ 0x45a84e3b ^ 0xfb2910f))));
               short sectionKey = (short) (EtaKey.key() ^ (0x4948110f ^ 0x13d90ee1 ^ 0xa56ebb78));
               short sectionStep = (short) (EtaKey.key() ^ (0x66d1b7ae ^ 0x6900771 ^ 0x9fbe27ff));
               int[] sectionCodes = new int["".length()];
               CharCursor sectionCursor = new CharCursor("");
               int sectionLength = 0;
               while (sectionCursor.hasNext()) {
                  int codePoint = sectionCursor.next();
                  CharCodec codec = CharCodec.of(codePoint);
                  // Same positional formula as the writer class name: (position * step) XOR key,
                  // added to the codec value.
                  sectionCodes[sectionLength] = codec.fromValue((sectionLength * sectionStep ^ sectionKey) + codec.toValue(codePoint));
                  sectionLength++;
               }
               sectionTypes[1] = Class.forName(new String(sectionCodes, 0, sectionLength));
               // Argument order matches the type array: the current holder, then the shared
               // PacketWriter.
               Object[] sectionArgs = new Object[]{section, output};
               Method sectionWriter = sectionClass.getDeclaredMethod(PiDecoder.decodeAlternate("",
                     (short) (DeltaKey.key() ^ (0x3c888e7f ^ 0x493742d6 ^ 0x75bf8720))), sectionTypes);

               try {
                  sectionWriter.setAccessible(true);
                  sectionWriter.invoke(null, sectionArgs);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
            }

            // The result holds the record, every entry and every section in the order they were
            // written.
            return output.toByteArray();
         }
      } catch (Throwable failure) {
         // Every failure, checked or not, is rethrown as it is, so callers may receive exceptions
         // that the throws clause does not list.
         throw sneakyThrow(failure);
      }
   }

   /**
    * Writes the fixed header and summary fields into output in a set order: header bytes, a
    * constant value twice, three static ints, a static long, the payload, the offset, and the two
    * counts. Each value goes through a long-taking method on output found by name, so the order of
    * these steps is the byte layout of the record.
    */
   private static void writeRecord(byte[] payload, long offset, int stateCount, int sectionCount, PacketWriter output) throws IOException {
      try {
         int headerKeySource = DeltaKey.key() ^ (0x19c6a2f7 ^ 0x4629ea49);
         // The key combines GammaKey with a DeltaKey-derived source; the offset is separate and is
         // added back after the per-position subtraction in the loop.
         short headerKey = (short) (GammaKey.key() ^ headerKeySource);
         short headerOffset = (short) (GammaKey.key() ^ (0x3dedfbfb ^ 0x3deda445));
         int[] headerCodes = new int["".length()];
         CharCursor headerCursor = new CharCursor("");
         int headerLength = 0;
         while (headerCursor.hasNext()) {
            int codePoint = headerCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Each code is the codec value minus (key + position), plus the offset.
            headerCodes[headerLength] = codec.fromValue(codec.toValue(codePoint) - (headerKey + headerLength) + headerOffset);
            headerLength++;
         }
         String headerClassName = new String(headerCodes, 0, headerLength);
         int headerFieldKey = AlphaKey.key() ^ 0xbc64a878;
         String headerFieldName = NuDecoder.decodeAlternate("", (short) (BetaKey.key() ^ headerFieldKey),
               (short) (BetaKey.key() ^ (0x341a6823 ^ 0x6074a292 ^ 0x546e93e8)));
         Object header = null;
         try {
            Class<?> target = Class.forName(headerClassName);
            Field field;
            if (0 != 0) {
               field = target.getField(headerFieldName);
            } else {
               field = target.getDeclaredField(headerFieldName);
            }
            field.setAccessible(true);
            // The header is read from a static field; if the read fails, header stays null and is
            // still passed to write below.
            header = field.get(null);
         } catch (Throwable e) {
            // an unreadable field leaves the value unset
         }
         // The header bytes are written directly, not through reflection, so they always come
         // first in the record.
         output.write((byte[]) header);
         // The two literals differ only in their lowest byte, so the XOR is 4; the same value is
         // written twice below.
         long fixedValue = 0x392e3bcb0166ebe3L ^ 0x392e3bcb0166ebe7L;
         Class<?> fixedClass = Class.forName(RhoDecoder.decodeAlternate("", (short) (GammaKey.key() ^ (0x44f0850c ^ 0x44f0d3f9)),
               (short) (GammaKey.key() ^ (0x63359a8e ^ 0x6335cfe7))));
         Class[] fixedTypes = {long.class};
         Object[] fixedArgs = {fixedValue};
         Method fixedWriter = fixedClass.getMethod(SigmaDecoder.decode("", (short) (ThetaKey.key() ^ (0xcde4ad6 ^ 0x20cbff49 ^ 0xd3ea1859)),
               (short) (ThetaKey.key() ^ (0x4376f497 ^ 0xbc891e1a))), fixedTypes);
         try {
            fixedWriter.setAccessible(true);
            // The target is output, so these are instance methods on the PacketWriter; getMethod
            // only finds public methods.
            fixedWriter.invoke(output, fixedArgs);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         // A second class and method are resolved for the same constant, so the value appears
         // twice in a row in the output.
         Class<?> repeatClass = Class.forName(IotaDecoder.decode("",
               (short) (GammaKey.key() ^ (0x2560a98c ^ 0x431f798e ^ 0x667f98c2))));
         Class[] repeatTypes = {long.class};
         Object[] repeatArgs = {fixedValue};
         Method repeatWriter = repeatClass.getMethod(KappaDecoder.decode("", (short) (AlphaKey.key() ^ (0x31c40198 ^ 0xce3b9ee3))), repeatTypes);
         try {
            repeatWriter.setAccessible(true);
            repeatWriter.invoke(output, repeatArgs);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         String firstIntClassName = SigmaDecoder.decodeAlternate("", (short) (BetaKey.key() ^ (0x4b9cbe0b ^ 0x77e04b27 ^ 0x3c7c8afb)));
         short firstIntKey = (short) (GammaKey.key() ^ (0xcc5e62b ^ 0x4785bbbe ^ 0x4b403b52));
         short firstIntOffset = (short) (GammaKey.key() ^ (0x559c017c ^ 0x559c2817));
         int[] firstIntCodes = new int["".length()];
         CharCursor firstIntCursor = new CharCursor("");
         int firstIntLength = 0;
         while (firstIntCursor.hasNext()) {
            int codePoint = firstIntCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Here both the (key + position) amount and the offset are subtracted from the codec
            // value.
            firstIntCodes[firstIntLength] = codec.fromValue(codec.toValue(codePoint) - (firstIntKey + firstIntLength) - firstIntOffset);
            firstIntLength++;
         }
         String firstIntFieldName = new String(firstIntCodes, 0, firstIntLength);
         Object firstIntStored = null;
         try {
            Class<?> target = Class.forName(firstIntClassName);
            Field field;
            if (0 != 0) {
               field = target.getField(firstIntFieldName);
            } else {
               field = target.getDeclaredField(firstIntFieldName);
            }
            field.setAccessible(true);
            firstIntStored = field.get(null);
         } catch (Throwable e) {
            // an unreadable field leaves the value unset
         }
         // The stored Integer is widened to long because the writer method takes a long; a null or
         // non-Integer field value throws here and aborts the record.
         long firstInt = ((Integer) firstIntStored).intValue();
         Class<?> firstIntClass = Class.forName(KappaDecoder.decodeAlternate("",
               (short) (GammaKey.key() ^ (0x5d3465eb ^ 0x4b22ee37 ^ 0x1616f70e))));
         Class[] firstIntTypes = {long.class};
         Object[] firstIntArgs = {firstInt};
         short firstIntWriterKey = (short) (EtaKey.key() ^ (0x23e9f5d4 ^ 0xdc164556));
         int[] firstIntWriterCodes = new int["".length()];
         CharCursor firstIntWriterCursor = new CharCursor("");
         int firstIntWriterLength = 0;
         while (firstIntWriterCursor.hasNext()) {
            int codePoint = firstIntWriterCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            // The key is counted twice: each code is the codec value minus (2 * key + position).
            firstIntWriterCodes[firstIntWriterLength] = codec.fromValue(codec.toValue(codePoint) - (firstIntWriterKey + firstIntWriterKey + firstIntWriterLength));
            firstIntWriterLength++;
         }
         // The method name comes from the loop above and must name a public method taking exactly
         // one long.
         Method firstIntWriter = firstIntClass.getMethod(new String(firstIntWriterCodes, 0, firstIntWriterLength), firstIntTypes);
         try {
            firstIntWriter.setAccessible(true);
            firstIntWriter.invoke(output, firstIntArgs);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         String secondIntClassName = MuDecoder.decode("", (short) (ThetaKey.key() ^ (0x3b63ac9e ^ 0xc49c18bc)),
               (short) (ThetaKey.key() ^ (0x674f0bc1 ^ 0x98b0d1d3)));
         String secondIntFieldName = PiDecoder.decodeAlternate("", (short) (GammaKey.key() ^ (0x40711b98 ^ 0x4071437f)));
         Object secondIntStored = null;
         try {
            Class<?> target = Class.forName(secondIntClassName);
            Field field;
            if (0 != 0) {
               field = target.getField(secondIntFieldName);
            } else {
               field = target.getDeclaredField(secondIntFieldName);
            }
            field.setAccessible(true);
            secondIntStored = field.get(null);
         } catch (Throwable e) {
            // an unreadable field leaves the value unset
         }
         // Same widening as the first int; all three int fields must be readable for the record to
         // be written.
         long secondInt = ((Integer) secondIntStored).intValue();
         Class<?> secondIntClass = Class.forName(OmicronDecoder.decodeAlternate("", (short) (EpsilonKey.key() ^ (0x1b82ca23 ^ 0xe47d36c4))));
         Class[] secondIntTypes = {long.class};
         Object[] secondIntArgs = {secondInt};
         Method secondIntWriter = secondIntClass.getMethod(MuDecoder.decodeAlternate("", (short) (AlphaKey.key() ^ (0xe722cf8 ^ 0x6dc648c5 ^ 0x9c4bd66e)),
               (short) (AlphaKey.key() ^ (0x163a55ff ^ 0xe9c5c028))), secondIntTypes);
         try {
            secondIntWriter.setAccessible(true);
            secondIntWriter.invoke(output, secondIntArgs);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         short thirdIntKey = (short) (GammaKey.key() ^ (0x300718a8 ^ 0x300734ba));
         short thirdIntOffset = (short) (GammaKey.key() ^ (0x378e7e56 ^ 0x66cf91fb ^ 0x5141e6d4));
         int[] thirdIntCodes = new int["".length()];
         CharCursor thirdIntCursor = new CharCursor("");
         int thirdIntLength = 0;
         while (thirdIntCursor.hasNext()) {
            int codePoint = thirdIntCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Each code is key + position + codec value + offset, all added.
            thirdIntCodes[thirdIntLength] = codec.fromValue(thirdIntKey + thirdIntLength + codec.toValue(codePoint) + thirdIntOffset);
            thirdIntLength++;
         }
         String thirdIntClassName = new String(thirdIntCodes, 0, thirdIntLength);
         String thirdIntFieldName = OmicronDecoder.decode("", (short) (EtaKey.key() ^ (0x1e1ad323 ^ 0xe1e53682)));
         Object thirdIntStored = null;
         try {
            Class<?> target = Class.forName(thirdIntClassName);
            Field field;
            if (0 != 0) {
               field = target.getField(thirdIntFieldName);
            } else {
               field = target.getDeclaredField(thirdIntFieldName);
            }
            field.setAccessible(true);
            thirdIntStored = field.get(null);
         } catch (Throwable e) {
            // an unreadable field leaves the value unset
         }
         // The third int is widened and written the same way as the other two.
         long thirdInt = ((Integer) thirdIntStored).intValue();
         Class<?> thirdIntClass = Class.forName(PiDecoder.decode("", (short) (AlphaKey.key() ^ (0x1f36525c ^ 0xe0c9b1c1))));
         Class[] thirdIntTypes = {long.class};
         Object[] thirdIntArgs = {thirdInt};
         Method thirdIntWriter = thirdIntClass.getMethod(IotaDecoder.decodeAlternate("", (short) (BetaKey.key() ^ (0x48ad7b47 ^ 0x48ad60b3))), thirdIntTypes);
         try {
            thirdIntWriter.setAccessible(true);
            thirdIntWriter.invoke(output, thirdIntArgs);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         String storedClassName = RhoDecoder.decode("", (short) (EpsilonKey.key() ^ (0x2d44fae5 ^ 0x5a768884 ^ 0x88cdf87b)),
               (short) (EpsilonKey.key() ^ (0x24e4629c ^ 0xab12f8b ^ 0xd1aa9f2f)));
         String storedFieldName = NuDecoder.decodeAlternate("", (short) (DeltaKey.key() ^ (0x36103503 ^ 0x272a89b0 ^ 0x113abb29)),
               (short) (DeltaKey.key() ^ (0x1091c8b2 ^ 0x1091c8fc)));
         Object stored = null;
         try {
            Class<?> target = Class.forName(storedClassName);
            Field field;
            if (0 != 0) {
               field = target.getField(storedFieldName);
            } else {
               field = target.getDeclaredField(storedFieldName);
            }
            field.setAccessible(true);
            stored = field.get(null);
         } catch (Throwable e) {
            // an unreadable field leaves the value unset
         }
         // Unlike the three ints, this static field must hold a Long; any other type throws
         // ClassCastException.
         long storedValue = (Long) stored;
         Class<?> storedClass = Class.forName(RhoDecoder.decodeAlternate("",
               (short) (EtaKey.key() ^ (0x56de93ed ^ 0x43e4c28b ^ 0xeac5f956)),
               (short) (EtaKey.key() ^ (0x1f03d0b2 ^ 0xd681343 ^ 0xed941add))));
         Class[] storedTypes = {long.class};
         Object[] storedArgs = {storedValue};
         Method storedWriter = storedClass.getMethod(SigmaDecoder.decode("", (short) (ThetaKey.key() ^ (0x58ad0012 ^ 0xa7528f57)),
               (short) (ThetaKey.key() ^ (0x30f04ea8 ^ 0xcf0fb889))), storedTypes);
         try {
            storedWriter.setAccessible(true);
            storedWriter.invoke(output, storedArgs);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         // The payload is written directly between the stored long and the offset, so its bytes
         // sit in the middle of the record.
         output.write(payload);
         Class<?> offsetClass = Class.forName(IotaDecoder.decode("", (short) (BetaKey.key() ^ (0x566f3f16 ^ 0x566f423e))));
         Class[] offsetTypes = {long.class};
         // The offset written here is the clamped value from buildPayload, never negative.
         Object[] offsetArgs = {offset};
         Method offsetWriter = offsetClass.getMethod(KappaDecoder.decode("", (short) (GammaKey.key() ^ (0x1b1f0556 ^ 0x58fae94d ^ 0x43e58ce9))),
               offsetTypes);
         try {
            offsetWriter.setAccessible(true);
            offsetWriter.invoke(output, offsetArgs);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         Class<?> stateCountClass = Class.forName(SigmaDecoder.decodeAlternate("", (short) (AlphaKey.key() ^ (0x75e6b6e5 ^ 0x4788004d ^ 0xcd91339c))));
         Class[] stateCountTypes = {long.class};
         // The counts arrive as int and are widened to long to fit the long-taking writer.
         Object[] stateCountArgs = {(long) stateCount};
         Method stateCountWriter = stateCountClass.getMethod(LambdaDecoder.decode("", (short) (EtaKey.key() ^ (0x4aeff1ac ^ 0xb5106246)),
               (short) (EtaKey.key() ^ (0x48a17d14 ^ 0x11b47d86 ^ 0xa6eac530))), stateCountTypes);
         try {
            stateCountWriter.setAccessible(true);
            stateCountWriter.invoke(output, stateCountArgs);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         Class<?> sectionCountClass = Class.forName(KappaDecoder.decodeAlternate("", (short) (GammaKey.key() ^ (0x21fcfb8 ^ 0x21fd845))));
         Class[] sectionCountTypes = {long.class};
         Object[] sectionCountArgs = {(long) sectionCount};
         short sectionCountKey = (short) (EpsilonKey.key() ^ (0x18b54d1b ^ 0xe74aa025));
         int[] sectionCountCodes = new int["".length()];
         CharCursor sectionCountCursor = new CharCursor("");
         int sectionCountLength = 0;
         while (sectionCountCursor.hasNext()) {
            int codePoint = sectionCountCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            // The key is counted twice here as well: codec value minus (2 * key + position).
            sectionCountCodes[sectionCountLength] = codec.fromValue(codec.toValue(codePoint) - (sectionCountKey + sectionCountKey + sectionCountLength));
            sectionCountLength++;
         }
         Method sectionCountWriter = sectionCountClass.getMethod(new String(sectionCountCodes, 0, sectionCountLength), sectionCountTypes);
         try {
            sectionCountWriter.setAccessible(true);
            sectionCountWriter.invoke(output, sectionCountArgs);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
      } catch (Throwable failure) {
         // A failure in any step leaves output partly written; since buildPayload rethrows too,
         // its bytes are never returned.
         throw sneakyThrow(failure);
      }
   }

   /**
    * Writes one state by invoking an instance method on it with the output and its offset, found
    * by name with public lookup.
    */
   private static void writeEntry(Measurements state, long offset, PacketWriter output) throws IOException {
      try {
         Class<?> stateClass = Class.forName(OmicronDecoder.decode("",
               (short) (DeltaKey.key() ^ (0x21ae5564 ^ 0xc3b198f ^ 0x2d950aa2))));
         // The array length comes from a key-derived value; indexes 0 and 1 are filled below and
         // two arguments are passed, so the lookup can only match with exactly two entries.
         Class[] types = new Class[ZetaKey.key() ^ 0x6e4413d8];
         types[0] = Class.forName(PiDecoder.decode("", (short) (ZetaKey.key() ^ (0x79809e6e ^ 0x7980d3ff))));
         types[1] = Long.TYPE;
         Object[] args = new Object[]{output, Long.valueOf(offset)};
         Method writer = stateClass.getMethod(IotaDecoder.decodeAlternate("", (short) (EtaKey.key() ^ (0x5360d239 ^ 0xac9f6cda))), types);

         try {
            writer.setAccessible(true);
            // The state itself is the target, so the measurement writes its own fields into
            // output.
            writer.invoke(state, args);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
      } catch (Throwable failure) {
         throw sneakyThrow(failure);
      }
   }

   /**
    * Writes one holder by invoking a one-argument public instance method on it with the output.
    */
   private static void writeSection(CountHolder holder, PacketWriter output) throws IOException {
      try {
         short classKey = (short) (ThetaKey.key() ^ (0x5bfdab86 ^ 0xa4020345));
         int[] classCodes = new int["".length()];
         CharCursor classCursor = new CharCursor("");
         int classLength = 0;
         while (classCursor.hasNext()) {
            int codePoint = classCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Each code is the codec value plus key XOR position.
            classCodes[classLength] = codec.fromValue((classKey ^ classLength) + codec.toValue(codePoint));
            classLength++;
         }
         Class<?> holderClass = Class.forName(new String(classCodes, 0, classLength));
         Class[] types = new Class[1];
         short typeKey = (short) (DeltaKey.key() ^ (0x248f68e ^ 0xffec679 ^ 0xdb61a73));
         short typeOffset = (short) (DeltaKey.key() ^ (0x4ca9ca2c ^ 0x221f5b80 ^ 0x6eb6f2f1));
         int[] typeCodes = new int["".length()];
         CharCursor typeCursor = new CharCursor("");
         int typeLength = 0;
         while (typeCursor.hasNext()) {
            int codePoint = typeCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Each code is key + position + codec value, minus the offset.
            typeCodes[typeLength] = codec.fromValue(typeKey + typeLength + codec.toValue(codePoint) - typeOffset);
            typeLength++;
         }
         types[0] = Class.forName(new String(typeCodes, 0, typeLength));
         Object[] args = new Object[]{output};
         int methodKeySource = EpsilonKey.key() ^ 0x47fdbf4b;
         // The two short values passed here differ in how they are built: the second XORs DeltaKey
         // twice, once through methodKeySource.
         Method writer = holderClass.getMethod(XiDecoder.decode("", (short) (DeltaKey.key() ^ (0x4ab6306 ^ 0x4ab46fa)),
               (short) (DeltaKey.key() ^ methodKeySource)), types);

         try {
            writer.setAccessible(true);
            // The holder is the target, so it writes its own data into the shared output.
            writer.invoke(holder, args);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
      } catch (Throwable failure) {
         throw sneakyThrow(failure);
      }
   }

   public static int getVersion() {
      return 1;
   }

   public static int getRevision() {
      return 5;
   }

   public static int getFlags() {
      return 6;
   }

   /**
    * XORs the long key from GammaKey with a fixed long constant.
    */
   private static long getKey() {
      return GammaKey.longKey() ^ 0x307fb3a9c142fef0L;
   }

   // Copies runtime values into static fields that are resolved by name.
   static {
      // Any uncaught failure in this block aborts class loading, so every getter here must succeed
      // before buildPayload can run.
      try {
         Class<?> firstSource = Class.forName(IotaDecoder.decode("", (short) (AlphaKey.key() ^ (0x718e10a1 ^ 0x8e71826c))));
         Class[] firstTypes = new Class[0];
         Object[] firstArgs = new Object[0];
         int firstGetterKey = BetaKey.key() ^ 0x42b4e85;
         // getDeclaredMethod only finds a no-argument method declared on that exact class, not an
         // inherited one.
         Method firstGetter = firstSource.getDeclaredMethod(KappaDecoder.decode("", (short) (GammaKey.key() ^ firstGetterKey)), firstTypes);
         Object firstResult;
         try {
            firstGetter.setAccessible(true);
            firstResult = firstGetter.invoke(null, firstArgs);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         // The getter result must be a non-null Integer; otherwise unboxing or the cast throws and
         // the whole static block fails.
         int firstValue = (Integer) firstResult;
         short firstKey = (short) (DeltaKey.key() ^ (0x425db68f ^ 0x425dd1e0));
         int[] firstCodes = new int["".length()];
         CharCursor firstCursor = new CharCursor("");
         int firstLength = 0;
         while (firstCursor.hasNext()) {
            int codePoint = firstCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            // The key is counted three times: each code is 3 * key + position + codec value.
            firstCodes[firstLength] = codec.fromValue(firstKey + firstKey + firstKey + firstLength + codec.toValue(codePoint));
            firstLength++;
         }
         String firstClassName = new String(firstCodes, 0, firstLength);
         String firstFieldName = LambdaDecoder.decode("", (short) (EpsilonKey.key() ^ (0x6e779ae6 ^ 0x918823ef)),
               (short) (EpsilonKey.key() ^ (0x3cd2afc9 ^ 0xc32d5c91)));
         // The value is boxed because Field.set takes an Object; for an int field the Integer is
         // unwrapped again by the reflection call.
         Integer firstBoxed = firstValue;
         try {
            Class<?> target = Class.forName(firstClassName);
            Field field;
            if (0 != 0) {
               field = target.getField(firstFieldName);
            } else {
               field = target.getDeclaredField(firstFieldName);
            }
            field.setAccessible(true);
            // A null target sets a static field; unlike the getter, a failure here is swallowed
            // and the value is dropped silently.
            field.set(null, firstBoxed);
         } catch (Throwable e) {
            // a missing target field is skipped
         }

         // The source key is a fixed XOR of two literals, combined with GammaKey in the call
         // below.
         int secondSourceKey = 0x129ddb03 ^ 0x129df400;
         Class<?> secondSource = Class.forName(KappaDecoder.decodeAlternate("", (short) (GammaKey.key() ^ secondSourceKey)));
         Class[] secondTypes = new Class[0];
         Object[] secondArgs = new Object[0];
         Method secondGetter = secondSource.getDeclaredMethod(NuDecoder.decode("", (short) (ZetaKey.key() ^ (0x3f8152a ^ 0x3f858aa))),
               secondTypes);
         Object secondResult;
         try {
            secondGetter.setAccessible(true);
            secondResult = secondGetter.invoke(null, secondArgs);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         int secondValue = (Integer) secondResult;
         String secondClassName = MuDecoder.decode("", (short) (BetaKey.key() ^ (0x5408de13 ^ 0x74d007c ^ 0x5345f1b7)),
               (short) (BetaKey.key() ^ (0x5251e034 ^ 0x5251b10f)));
         short secondKey = (short) (AlphaKey.key() ^ (0xeb92b8 ^ 0x33a96290 ^ 0xccbd3862));
         int[] secondCodes = new int["".length()];
         CharCursor secondCursor = new CharCursor("");
         int secondLength = 0;
         while (secondCursor.hasNext()) {
            int codePoint = secondCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Each code is the codec value minus (key + position).
            secondCodes[secondLength] = codec.fromValue(codec.toValue(codePoint) - (secondKey + secondLength));
            secondLength++;
         }
         String secondFieldName = new String(secondCodes, 0, secondLength);
         Integer secondBoxed = secondValue;
         try {
            Class<?> target = Class.forName(secondClassName);
            Field field;
            if (0 != 0) {
               field = target.getField(secondFieldName);
            } else {
               field = target.getDeclaredField(secondFieldName);
            }
            field.setAccessible(true);
            field.set(null, secondBoxed);
         } catch (Throwable e) {
            // a missing target field is skipped
         }

         int thirdSourceKey = 0x21aa2556 ^ 0xde559e7a;
         short thirdKey = (short) (EtaKey.key() ^ thirdSourceKey);
         int[] thirdCodes = new int["".length()];
         CharCursor thirdCursor = new CharCursor("");
         int thirdLength = 0;
         while (thirdCursor.hasNext()) {
            int codePoint = thirdCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Each code is the codec value plus key XOR position.
            thirdCodes[thirdLength] = codec.fromValue((thirdKey ^ thirdLength) + codec.toValue(codePoint));
            thirdLength++;
         }
         Class<?> thirdSource = Class.forName(new String(thirdCodes, 0, thirdLength));
         Class[] thirdTypes = new Class[0];
         Object[] thirdArgs = new Object[0];
         Method thirdGetter = thirdSource.getDeclaredMethod(MuDecoder.decodeAlternate("", (short) (BetaKey.key() ^ (0x2365773b ^ 0x23656f45)),
               (short) (BetaKey.key() ^ (0x116b81a3 ^ 0x116bc8fc))), thirdTypes);
         Object thirdResult;
         try {
            thirdGetter.setAccessible(true);
            thirdResult = thirdGetter.invoke(null, thirdArgs);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         int thirdValue = (Integer) thirdResult;
         String thirdClassName = XiDecoder.decode("", (short) (ThetaKey.key() ^ (0x5d9c776a ^ 0xa263b342)),
               (short) (ThetaKey.key() ^ (0x18819e70 ^ 0x724f682d ^ 0x95315c0d)));
         String thirdFieldName = OmicronDecoder.decode("", (short) (EtaKey.key() ^ (0x65915be7 ^ 0x9a6eb6e2)));
         Integer thirdBoxed = thirdValue;
         try {
            Class<?> target = Class.forName(thirdClassName);
            Field field;
            if (0 != 0) {
               field = target.getField(thirdFieldName);
            } else {
               field = target.getDeclaredField(thirdFieldName);
            }
            field.setAccessible(true);
            field.set(null, thirdBoxed);
         } catch (Throwable e) {
            // a missing target field is skipped
         }

         // The array is built with two bytes, 65 then 88, before being stored.
         byte[] marker = new byte[2];
         byte previous = marker[1];
         marker[0] = 65;
         marker[1] = 88;
         String markerClassName = PiDecoder.decode("", (short) (AlphaKey.key() ^ (0x10a14757 ^ 0x741dd09c ^ 0x9b430057)));
         short markerKey = (short) (EtaKey.key() ^ (0x417b5306 ^ 0xbe84f94a));
         int[] markerCodes = new int["".length()];
         CharCursor markerCursor = new CharCursor("");
         int markerLength = 0;
         while (markerCursor.hasNext()) {
            int codePoint = markerCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            markerCodes[markerLength] = codec.fromValue(codec.toValue(codePoint) - (markerKey + markerKey + markerKey + markerLength));
            markerLength++;
         }
         String markerFieldName = new String(markerCodes, 0, markerLength);
         try {
            Class<?> target = Class.forName(markerClassName);
            Field field;
            if (0 != 0) {
               field = target.getField(markerFieldName);
            } else {
               field = target.getDeclaredField(markerFieldName);
            }
            field.setAccessible(true);
            // Field.set stores the array reference itself, so later changes to marker would be
            // seen through that field.
            field.set(null, marker);
         } catch (Throwable e) {
            // a missing target field is skipped
         }

         int stampClassKey = 0x66f27895 ^ 0x66f24542;
         int stampClassOffset = 0x50c8f3ca ^ 0x50c8dd7d;
         // The class holding the stamp getter is resolved by name with two DeltaKey-derived
         // shorts.
         Class<?> stampSource = Class.forName(RhoDecoder.decode("", (short) (DeltaKey.key() ^ stampClassKey), (short) (DeltaKey.key() ^ stampClassOffset)));
         Class[] stampTypes = new Class[0];
         Object[] stampArgs = new Object[0];
         Method stampGetter = stampSource.getDeclaredMethod(NuDecoder.decodeAlternate("",
               (short) (EtaKey.key() ^ (0x17c86c2c ^ 0x5ec11d19 ^ 0xb6f6d675)),
               (short) (EtaKey.key() ^ (0x7bea3b23 ^ 0x8415aff2))), stampTypes);
         Object stampResult;
         try {
            stampGetter.setAccessible(true);
            stampResult = stampGetter.invoke(null, stampArgs);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         // The getter must return a non-null Long; an int result would fail this cast.
         long stampValue = (Long) stampResult;
         String stampClassName = RhoDecoder.decodeAlternate("", (short) (EpsilonKey.key() ^ (0x4071669f ^ 0x1d141ac5 ^ 0xa29aa1e7)),
               (short) (EpsilonKey.key() ^ (0x3d33d7c2 ^ 0xc2cc570a)));
         String stampFieldName = SigmaDecoder.decode("", (short) (AlphaKey.key() ^ (0x68808c21 ^ 0x977f125f)),
               (short) (AlphaKey.key() ^ (0x44209d30 ^ 0xbbdf6605)));
         Long stampBoxed = stampValue;
         try {
            Class<?> target = Class.forName(stampClassName);
            Field field;
            if (0 != 0) {
               field = target.getField(stampFieldName);
            } else {
               field = target.getDeclaredField(stampFieldName);
            }
            field.setAccessible(true);
            // A failed store is skipped, so the target field keeps whatever value it had before
            // this block.
            field.set(null, stampBoxed);
         } catch (Throwable e) {
            // a missing target field is skipped
         }

         // The time is read once before the threshold check and used only for the comparison.
         long now = System.currentTimeMillis();
         String thresholdClassName = IotaDecoder.decode("", (short) (DeltaKey.key() ^ (0x97c1f7e ^ 0x4b71a7aa ^ 0x420d938a)));
         String thresholdFieldName = KappaDecoder.decode("", (short) (BetaKey.key() ^ (0x72d3d09f ^ 0x72d3f16d)));
         Object threshold = null;
         try {
            Class<?> target = Class.forName(thresholdClassName);
            Field field;
            if (0 != 0) {
               field = target.getField(thresholdFieldName);
            } else {
               field = target.getDeclaredField(thresholdFieldName);
            }
            field.setAccessible(true);
            // A read failure leaves threshold null, and the comparison below then throws
            // NullPointerException.
            threshold = field.get(null);
         } catch (Throwable e) {
            // an unreadable field leaves the value unset
         }
         long elapsed;
         // Only a current time strictly greater than the threshold takes the computed branch;
         // equal or earlier gives 0.
         if (now > (Long) threshold) {
            // A second clock read is used for the elapsed time, so it may be slightly later than
            // now.
            long later = System.currentTimeMillis();
            String originClassName = SigmaDecoder.decodeAlternate("", (short) (ThetaKey.key() ^ (0x389d33c6 ^ 0xc762be9d)));
            short originKey = (short) (GammaKey.key() ^ (0x7fe516f0 ^ 0x234dfca7 ^ 0x5ca88029));
            short originOffset = (short) (GammaKey.key() ^ (0xf7ccdf8 ^ 0x587411fe ^ 0x57088ad2));
            int[] originCodes = new int["".length()];
            CharCursor originCursor = new CharCursor("");
            int originLength = 0;
            while (originCursor.hasNext()) {
               int codePoint = originCursor.next();
               CharCodec codec = CharCodec.of(codePoint);
               // Each code is the codec value minus (key + position), then minus the offset.
               originCodes[originLength] = codec.fromValue(codec.toValue(codePoint) - (originKey + originLength) - originOffset);
               originLength++;
            }
            String originFieldName = new String(originCodes, 0, originLength);
            Object origin = null;
            try {
               Class<?> target = Class.forName(originClassName);
               Field field;
               if (0 != 0) {
                  field = target.getField(originFieldName);
               } else {
                  field = target.getDeclaredField(originFieldName);
               }
               field.setAccessible(true);
               origin = field.get(null);
            } catch (Throwable e) {
               // an unreadable field leaves the value unset
            }
            // The two literals XOR to 0x1FFFFFFFFFFFFF, which is 2^53 - 1; Java's % keeps the
            // dividend's sign, so if later is before origin the result is negative. Example: later
            // 7000 and origin 2000 give 5000.
            elapsed = (later - (Long) origin) % (0x4fb85a83620084fcL ^ 0x4fa7a57c9dff7b03L);
         } else {
            // When the threshold has not passed, zero is stored as the elapsed value.
            elapsed = 0L;
         }

         int elapsedClassKey = 0x56b5ada4 ^ 0x56b5aa2d;
         String elapsedClassName = KappaDecoder.decodeAlternate("", (short) (DeltaKey.key() ^ elapsedClassKey));
         short elapsedKey = (short) (DeltaKey.key() ^ (0x45ffcb4b ^ 0x6e675f63 ^ 0x2b98f54e));
         int[] elapsedCodes = new int["".length()];
         CharCursor elapsedCursor = new CharCursor("");
         int elapsedLength = 0;
         while (elapsedCursor.hasNext()) {
            int codePoint = elapsedCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            // The key is counted twice: each code is the codec value minus (2 * key + position).
            elapsedCodes[elapsedLength] = codec.fromValue(codec.toValue(codePoint) - (elapsedKey + elapsedKey + elapsedLength));
            elapsedLength++;
         }
         String elapsedFieldName = new String(elapsedCodes, 0, elapsedLength);
         Long elapsedBoxed = elapsed;
         try {
            Class<?> target = Class.forName(elapsedClassName);
            Field field;
            if (0 != 0) {
               field = target.getField(elapsedFieldName);
            } else {
               field = target.getDeclaredField(elapsedFieldName);
            }
            field.setAccessible(true);
            // The elapsed value is boxed to Long to match a long or Long field; a failed store is
            // skipped.
            field.set(null, elapsedBoxed);
         } catch (Throwable e) {
            // a missing target field is skipped
         }
      } catch (Throwable failure) {
         // A throwable from a static initializer that is not an Error is wrapped by the JVM in
         // ExceptionInInitializerError, and later uses of the class then fail with
         // NoClassDefFoundError.
         throw sneakyThrow(failure);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the throwable passes through unchanged; at call
      // sites T is inferred as RuntimeException, which lets the compiler accept it without a
      // throws clause. The method never returns normally.
      throw (T) thrown;
   }


}
