/*
 * An empty Fragment subclass with no layout or behaviour of its own.
 */
package com.zennenor.eshiksha.view.fragment;

import androidx.fragment.app.Fragment;

public class FragmentDynamicSection extends Fragment{


    public FragmentDynamicSection() {
    }
}
