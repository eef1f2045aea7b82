package yg;

public final class jl {
    private jl() {
    }

    public static int Xd() {
        return 0;
    }
}
