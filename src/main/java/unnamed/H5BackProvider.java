/*
 * Adds nothing to IProvider; it serves only as a separate ARouter service type.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface H5BackProvider extends IProvider {
}
