package com.dortatec.socialscience8class.web;

import android.app.Fragment;

public class WebviewFragment extends Fragment {
}
