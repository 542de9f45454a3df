/*
 * Declares an empty PaymentActivity class with no members or supertype.
 */
package com.raldalor.platform.payment

class PaymentActivity
