/*
 * Declares a permission name string under the app's package prefix.
 */
package fake.talk.ben.callbentalk;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "fake.talk.ben.callbentalk.permission.C2D_MESSAGE";
    }
}
