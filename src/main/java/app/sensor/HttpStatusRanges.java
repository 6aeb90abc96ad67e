package app.sensor;

/**
 * Inclusive status ranges with step 1: 400 to 499 and 500 to 599.
 */
public abstract class HttpStatusRanges {
    public static final u4.f_2 clientErrors = new u4.f_2(400, 499, 1);
    public static final u4.f_2 serverErrors = new u4.f_2(500, 599, 1);
}
