/*
 * Declares an empty public class with no members of its own.
 */
package com.ixvafen.guomilife.ui.adapter;

public class IndexCategorySecondAdapter {}
