(ns galvotor.trapperkeeper.probe)

(defn start
	[config]
	(.put galvotor.trapperkeeper.MainTest/started config))
