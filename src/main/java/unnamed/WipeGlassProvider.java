/*
 * An ARouter provider that is started with a context and a callback, and ended with stop.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface WipeGlassProvider extends IProvider {

    void start(Context context, WipeGlassCallback callback);

    void stop();
}
