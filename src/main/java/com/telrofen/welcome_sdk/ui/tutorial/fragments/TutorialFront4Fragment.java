/*
 * Shows the fourth and last front tutorial page. newInstance returns a fragment with no arguments,
 * and onCreateView inflates onboard_sdk_fragment_tutorial_front_4.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.R;

public class TutorialFront4Fragment extends Fragment {
   // Counters stepped on every call; their parity picks the failing branches.
   private static int sequence;
   /**
    * Starts at 1, unlike its siblings, where sequence starts at 1. On the first newInstance call
    * step is therefore 1 + 21 = 22, and sequence becomes 22.
    */
   private static int nextSequence = 1;

   public static TutorialFront4Fragment newInstance() {
      TutorialFront4Fragment fragment = new TutorialFront4Fragment();
      int step = nextSequence + 21;
      sequence = step % 128;
      boolean even;
      if (step % 2 == 0) {
         even = true;
      } else {
         even = false;
      }

      if (even) {
         return fragment;
      } else {
         Object empty = null;
         step = empty.hashCode();
         return fragment;
      }
   }

   @Override
   @Nullable
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      int step = nextSequence + 3;
      sequence = step % 128;
      step %= 2;
      // The view is returned without being attached; the fragment manager places it in the
      // container.
      return inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_front_4, container, false);
   }
}
