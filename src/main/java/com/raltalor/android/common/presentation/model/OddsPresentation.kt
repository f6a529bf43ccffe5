/*
 * Holds one odds value in decimal, fractional and American forms, can be saved to and restored
 * from an Android Parcel, and returns the text for a chosen display format. fromDecimal builds the
 * two text forms from the decimal value. The parcel constructor and writeToParcel must keep the
 * same field order.
 */
package com.raltalor.android.common.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.raltalor.android.common.presentation.extensions.KParcelable
import com.raltalor.android.comparator.presentation.model.format
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.absoluteValue

class OddsPresentation(val decimalOdds: Double, private val fractionalOdds: String, private val americanOdds: String) : KParcelable {
    /**
     * Reads the fields in the order writeToParcel writes them; a null string makes the !! check
     * throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Only DECIMAL is formatted on each call; the other two formats return the strings fixed at
     * construction.
     */
    fun getStringOdds(format: OddsFormatPresentation): String {
        return when (format) {
            OddsFormatPresentation.DECIMAL -> decimalOdds.format(3)
            OddsFormatPresentation.AMERICAN -> americanOdds
            OddsFormatPresentation.FRACTIONAL -> fractionalOdds
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeDouble(decimalOdds)
            writeString(fractionalOdds)
            writeString(americanOdds)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OddsPresentation> = object : Parcelable.Creator<OddsPresentation> {
            override fun createFromParcel(source: Parcel): OddsPresentation = OddsPresentation(source)
            override fun newArray(size: Int): Array<OddsPresentation?> = arrayOfNulls(size)
        }

        /**
         * The BigDecimal is built from the Double's string, so 1.1 stays exactly 1.1 instead of
         * its binary expansion.
         */
        fun fromDecimal(decimal: Double): OddsPresentation {
            return OddsPresentation(
                decimal,
                decimal.toFractional(),
                BigDecimal(decimal.toString()).toAmerican()
            )
        }

        /**
         * Above 2 gives a positive whole number: 3.5 becomes 100 × 2.5, so "+250". Above 1 and up
         * to 2 gives a negative one: 1.5 becomes 100 / 0.5, so "-200". 1 or below gives an empty
         * string.
         */
        private fun BigDecimal.toAmerican(): String =
            when {
                this > BigDecimal.valueOf(2) -> "+${BigDecimal.valueOf(100).multiply(subtract(BigDecimal.valueOf(1))).setScale(0, RoundingMode.HALF_DOWN)}"
                this > BigDecimal.valueOf(1) -> "-${BigDecimal.valueOf(100).divide(subtract(BigDecimal.valueOf(1)), RoundingMode.HALF_EVEN).setScale(0, RoundingMode.HALF_UP)}"
                else -> ""
            }

        /**
         * Takes away the stake first, so 2.5 becomes 1.5, and toFraction goes 1/1, 2/1, 2/2, 3/2
         * to reach "3/2". Values outside 1 to 100000 give an empty string.
         */
        private fun Double.toFractional(): String =
            if (this > 1.0 && this < 100000) this.minus(1).toFraction().run { "${first}/$second" }
            else ""

        private const val MAX_FRACTIONAL_ERROR = 0.006

        // Walks numerator/denominator upwards until the fraction is within MAX_FRACTIONAL_ERROR of the value
        private tailrec fun Double.toFraction(numerator: Int = 1, denominator: Int = 1): Pair<Int, Int> =
            when {
                (numerator.toDouble() / denominator.toDouble() - this).absoluteValue < MAX_FRACTIONAL_ERROR -> Pair(numerator, denominator)
                this < (numerator.toDouble() / denominator.toDouble()) -> toFraction(numerator, denominator + 1)
                else -> toFraction(numerator + 1, denominator)
            }
    }
}
