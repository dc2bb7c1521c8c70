/*
 * Model of the match list answer, nested in three classes that follow the JSON path data.list.
 * Each row exposes its fields through getters, and only its collection status has a setter, so the
 * favourite state can change on a row that is already loaded.
 */
package com.brarevio.lotterymanNew.ui.match.Data;

import java.util.List;

/** The backend's match list answer: {"data":{"list":[...]}}. */
public class MatchData {
    private DataData data;

    public DataData getData() {
        return data;
    }

    public static class DataData {
        private List<ListData> list;

        public List<ListData> getList() {
            return list;
        }

        public static class ListData {
            private int id;
            private String league;
            private String homeTeam;
            private String guestTeam;
            private String score;
            /**
             * GameListAdapter2 shows this value without its first five characters.
             */
            private String matchTime;
            /**
             * GameListAdapter2 shows 2 as 进行中, 3 as 完场 and any other value as 未开赛.
             */
            private int status;
            /** 1 collected by the user, 0 not. */
            private int collectionStatus;

            public int getId() {
                return id;
            }

            public String getLeague() {
                return league;
            }

            public String getHomeTeam() {
                return homeTeam;
            }

            public String getGuestTeam() {
                return guestTeam;
            }

            public String getScore() {
                return score;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public int getStatus() {
                return status;
            }

            public int getCollectionStatus() {
                return collectionStatus;
            }

            public void setCollectionStatus(int collectionStatus) {
                this.collectionStatus = collectionStatus;
            }
        }
    }
}
