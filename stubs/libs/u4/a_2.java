package u4;

/** Stand-in for the Google Play services marker type that DynamiteModule$LoadingException's public constructors take. */
public final class a_2 {
}
