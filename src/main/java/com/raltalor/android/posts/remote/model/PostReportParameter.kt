package com.raltalor.android.posts.remote.model

/**
 * Body of a post report: the reason (subject) and its description.
 */
class PostReportParameter(
    val reason: String,
    val description: String
)
