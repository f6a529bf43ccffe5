/*
 * Empty class with no fields or methods, usable only as a type.
 */
package com.raltalor.android.competitions.presentation.model;

public class CompetitionPresentationModel {
}
