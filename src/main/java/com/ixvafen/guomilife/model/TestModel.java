/*
 * Empty class with no members, so it holds no data.
 */
package com.ixvafen.guomilife.model;

public class TestModel {
}
