/*
 * An ARouter provider whose start method is given the context to run in.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PlusMinusProvider extends IProvider {

    void start(Context context);
}
