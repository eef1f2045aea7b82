/*
 * Shows the first front tutorial page: newInstance builds the fragment without arguments, and
 * onCreateView inflates onboard_sdk_fragment_tutorial_front_1. Both static counters are updated on
 * each call.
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

public class TutorialFront1Fragment extends Fragment {
   // Counters stepped on every call; their parity picks the failing branches.
   private static int sequence = 1;
   private static int nextSequence;

   public static TutorialFront1Fragment newInstance() {
      // No arguments Bundle is set, so the no-argument constructor alone is enough for the
      // fragment manager to recreate it.
      TutorialFront1Fragment fragment = new TutorialFront1Fragment();
      int step = sequence + 85;
      nextSequence = step % 128;
      step %= 2;
      return fragment;
   }

   @Override
   @Nullable
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      int step = nextSequence + 25;
      sequence = step % 128;
      step %= 2;
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View view = inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_front_1, container, false);
      step = nextSequence + 115;
      sequence = step % 128;
      boolean even;
      if (step % 2 == 0) {
         even = true;
      } else {
         even = false;
      }

      if (!even) {
         return view;
      } else {
         int fail = 81 / 0;
         return view;
      }
   }
}
