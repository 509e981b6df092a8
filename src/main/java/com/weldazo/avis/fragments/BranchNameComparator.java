/*
 * Raw comparator that orders BranchMasterRes objects by branch name, case-sensitively, via
 * String.compareTo. Other element types throw ClassCastException, and null names throw
 * NullPointerException.
 */
package com.weldazo.avis.fragments;

import com.weldazo.avis.model.registration.BranchMasterRes;

import java.util.Comparator;

final class BranchNameComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o2) {
        BranchMasterRes s1 = (BranchMasterRes)o;
        BranchMasterRes s2 = (BranchMasterRes)o2;
        return s1.getBranchName().compareTo(s2.getBranchName());
    }
}
