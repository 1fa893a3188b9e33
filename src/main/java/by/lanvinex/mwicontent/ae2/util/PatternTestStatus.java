/*
 * Three named states, ACCEPT, DECLINE and TEST, with no added behaviour.
 */
package by.lanvinex.mwicontent.ae2.util;

public enum PatternTestStatus
{
	ACCEPT, DECLINE, TEST
}
