/*
 * On a background thread, looks up each id in dramaId among the received dramas and rebuilds each
 * match's episode list from its total count, unlock data and finished data. Each rebuilt drama is
 * saved back through center.updateDrama, and the collected dramas are posted to successCallback on
 * the main thread. Ids with no match, or whose gzdpDrama is null, are left out, so the result can
 * be shorter than dramaId; it keeps dramaId's order.
 */
package com.syvetor.drama.datacenter

import java.util.ArrayList
import java.util.TreeSet

import unnamed.BackgroundExecutor
import unnamed.Drama
import unnamed.MainThreadPoster

internal class DataCenterRequestDramaDetail3(
    val dramaId: List<String>,
    val center: DataCenter,
    private val successCallback: (List<Drama>) -> Unit
) : (List<Drama>) -> Unit {

    override fun invoke(dramas: List<Drama>) {
        // 获取子集 detail数据
        BackgroundExecutor.getInstance().execute {
            val list = ArrayList<Drama>()
            for (x in dramaId) {
                val data = center.findMatching(x, dramas)
                if (data != null) {
                    val gzdpDrama = data.gzdpDrama
                    if (gzdpDrama != null) {
                        // Starts with every episode from 1 to totalEpisodes created with true; a
                        // totalEpisodes of zero or less leaves it empty.
                        val dramaTimeSpans = TreeSet<Drama.Episode>()
                        for (i in 1..gzdpDrama.totalEpisodes) {
                            dramaTimeSpans.add(Drama.Episode.create(i, true))
                        }

                        val dramaTimeSpans2 = TreeSet<Drama.Episode>()
                        // 处理解锁信息
                        data.unlockedEpisodes?.let {
                            for (str in it) {
                                val list1 = str.split(*emptyArray<String>())
                                if (list1.isEmpty()) continue
                                try {
                                    if (list1.size > 1) {
                                        val start = list1[0].toInt()
                                        val end = list1[1].toInt()
                                        for (i in start..end) {
                                            dramaTimeSpans2.add(
                                                Drama.Episode.create(
                                                    i, false
                                                )
                                            )
                                        }
                                    } else {
                                        dramaTimeSpans2.add(
                                            Drama.Episode.create(
                                                list1[0].toInt(), false
                                            )
                                        )
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                        //解锁到第...
                        for (i in 1..data.unlockIndex) {
                            dramaTimeSpans2.add(Drama.Episode.create(i, false))
                        }
                        // A TreeSet's add keeps an existing equal element, so matching entries are
                        // removed first and the false-created ones take their place. For example,
                        // with totalEpisodes 5, unlockIndex 2, unlockedEpisodes ["4"] and episodes
                        // ordered by number, 1, 2 and 4 are false and 3 and 5 stay true.
                        dramaTimeSpans.removeAll(dramaTimeSpans2)
                        dramaTimeSpans.addAll(dramaTimeSpans2)
                        data.episodes = ArrayList<Drama.Episode>().apply {
                            addAll(dramaTimeSpans)
                        }
                        // Position i - 1 is taken as episode i; a number outside the list throws,
                        // and the catch drops the rest of that entry, so "3" marks episodes[2]
                        // while "9" with five episodes marks nothing.
                        data.finishedEpisodes?.let { finished->
                            for (str in finished) {
                                val list1 = str.split(*emptyArray<String>())
                                if (list1.isEmpty()) continue
                                try {
                                    if (list1.size > 1) {
                                        val start = list1[0].toInt()
                                        val end = list1[1].toInt()
                                        for (i in start..end) {
                                            data.episodes[i - 1].finished = true
                                        }
                                    } else {
                                        data.episodes[list1[0].toInt() - 1].finished = true
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                        center.updateDrama(data)
                        list.add(data)
                    }
                }
            }
            MainThreadPoster.post {
                successCallback.invoke(list)
            }
        }
    }

}
