package guard;

public final class StepCodec {
    private StepCodec() {
    }

    public static String decodeWithStep(String s, short k, short k2) {
        return s;
    }
}
