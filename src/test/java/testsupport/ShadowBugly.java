package testsupport;

import android.content.Context;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Tests only: Bugly and its Tinker hook reach the vendor's servers, so under Robolectric they do nothing. */
public class ShadowBugly {

    @Implements(Bugly.class)
    public static class ShadowBuglyInit {
        @Implementation
        protected static void init(Context context, String appId, boolean debug) {
        }

        @Implementation
        protected static void setIsDevelopmentDevice(Context context, boolean dev) {
        }
    }

    @Implements(Beta.class)
    public static class ShadowBeta {
        @Implementation
        protected static void installTinker() {
        }

        @Implementation
        protected static void unInit() {
        }
    }
}
