package com.tornevo.core.fragment;

import androidx.fragment.app.Fragment;

/** The super test home page; the home tabs never show it. */
public class SuperTestFragment extends Fragment {
}
