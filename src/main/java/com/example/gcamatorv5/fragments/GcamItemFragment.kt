package com.example.gcamatorv5.fragments

import androidx.fragment.app.Fragment
import com.example.gcamatorv5.R

/** Holds one GCam item view; HomeFragment binds it through GcamViewController. */
class GcamItemFragment : Fragment(R.layout.layout_template)
