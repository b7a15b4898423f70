{"frontlink":[
{"link_path":"com.example.racer","logo":"racer.png"},
{"link_path":"com.example.puzzle","logo":"puzzle.png"},
{"link_path":"com.example.appstore","logo":"comappstore.png"},
{"link_path":"com.example.chess","logo":"chess.png"}
]}
