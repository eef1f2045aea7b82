package yg;

public class Kl {
    public static double scale = 0;
}
