/*
 * Holds four Int counters that say which page of results a Data instance carries and how many
 * results and pages exist in total.
 */
package com.raldalor.platform.data.responsemodel.getalltournamentmodel

data class Pagination(
    val currentPage: Int,
    val limit: Int,
    val totalCount: Int,
    val totalPages: Int
)
