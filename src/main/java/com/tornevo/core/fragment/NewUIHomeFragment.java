package com.tornevo.core.fragment;

import androidx.fragment.app.Fragment;

/** The new-UI home page; the home tabs never show it. */
public class NewUIHomeFragment extends Fragment {
}
