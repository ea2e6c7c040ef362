/*
 * An empty fragment subclass adding no view or behavior to Fragment.
 */
package com.zennenor.eshiksha.view.fragment;

import androidx.fragment.app.Fragment;

public class FragmentModules extends Fragment {
}
