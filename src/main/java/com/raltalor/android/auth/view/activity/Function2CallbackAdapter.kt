package com.raltalor.android.auth.view.activity

import d.a.a.b_2
import d.a.a.f_2

internal class Function2CallbackAdapter(
    private val function: Function2<f_2, b_2, Unit>): f_2.m
{
    // Forwards every a(dialog, action) call unchanged to the wrapped function.
    override fun a(dialog: f_2, action: b_2)
    {
        function.invoke(dialog, action)
    }
}
